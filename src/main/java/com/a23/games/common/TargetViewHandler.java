package com.a23.games.common;

import android.view.View;

/**
 * Handles the view a campaign's target view acts on.
 */
public interface TargetViewHandler {
    void handleView(View view);
}
