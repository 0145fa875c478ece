package com.a23.games.common;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's PreferenceManager, set on the session at start: the menu's language dialog is skipped while
 * one is already open over the screen; the sampling permission, already set on the session and saved
 * with the player's preferences by its route, has nothing more to apply in this build.
 */
public class PreferenceManagerImpl implements PreferenceManager {

    @Override
    public boolean shouldSkipLanguageDialog(Context context) {
        return context instanceof FragmentActivity
                && ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("language_selection_dialog") != null;
    }

    @Override
    public void applySamplingPermission(Context context) {
    }
}
