package com.a23.games.common;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * The screen that hosts campaign (RSTS) views: shows or clears a target view over its own views, names
 * the view of an anchor and opens a screen by its navigation params.
 */
public interface CommunicationListener {
    void showTargetView(String targetView, View view, Fragment fragment);

    void clearTargetView();

    Integer getAnchorViewId(String anchorId);

    void openScreen(Activity activity, HashMap<String, String> navigationParams);
}
