package com.a23.games.common;

/**
 * The in-app update flow, told the result of its update screen.
 */
public interface AppUpdateHandler {
    void onUpdateResult(androidx.activity.result.ActivityResult result);
}
