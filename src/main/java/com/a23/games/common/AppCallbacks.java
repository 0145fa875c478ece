package com.a23.games.common;

import android.content.Context;

import org.json.JSONObject;

/**
 * The host app: restarts the app, tracks app-level events, is told the lobby was created.
 */
public interface AppCallbacks {
    void restartApp(Context context);

    void trackEvent(JSONObject data, String event, String journey);

    void onLobbyCreated(Context context);
}
