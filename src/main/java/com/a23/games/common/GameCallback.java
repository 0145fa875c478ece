package com.a23.games.common;

import android.app.Activity;

import java.util.HashMap;

/**
 * The game the app runs (rummy, poker ...), as the KYC screen reaches it.
 */
public interface GameCallback {
    void openGame(HashMap<String, String> data);

    void logEvent(String event, HashMap<String, Object> data);

    /** The KYC screen opened with no user logged in. */
    void onUserMissing(Activity activity);

    void onKycScreenOpened();
}
