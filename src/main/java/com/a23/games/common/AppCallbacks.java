package com.a23.games.common;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hdw.models.rummySchool.RummySchoolConfig;

import org.json.JSONObject;

/**
 * The host app: restarts the app, tracks app-level events, is told the lobby was created.
 */
public interface AppCallbacks {
    void restartApp(Context context);

    void trackEvent(JSONObject data, String event, String journey);

    void onLobbyCreated(Context context);

    /** The session's tokens were fetched again (mlt token, stored token, the player's first name, session id, limit type, app source). */
    default void onTokensRefreshed(String mltToken, String storedToken, String firstName, String sessionId, String limitType, String appSource) {
    }

    /** A backend call failed and the session ended (error, status, the call). */
    default void onApiFailure(String error, String status, String api) {
    }

    default void sendEvent(Context context, JsonObject data, String event) {
    }

    default void setRummySchoolConfig(RummySchoolConfig config) {
    }
}
