package com.a23.games.common;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's event log: what the user did and when, and how each API call went. One instance for
 * the process; the code reaches it as instance, INSTANCE and Companion, and from Kotlin as
 * EventLogger.logEvent(json, event, journey).
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    public static final EventLogger instance = new EventLogger();
    public static final EventLogger INSTANCE = instance;
    public static final Companion Companion = new Companion();

    public void logEvent(String event, String value) {
        Log.i(TAG, event + (value == null || value.isEmpty() ? "" : ": " + value));
    }

    /** Logs the event with the time (ms since the epoch) it happened at. */
    public void logTimedEvent(String event, long timeMillis) {
        Log.i(TAG, event + " at " + timeMillis);
    }

    public void logTimestamp(String event, long timeMillis) {
        logTimedEvent(event, timeMillis);
    }

    public void logMessage(String event, String message) {
        logEvent(event, message);
    }

    public void logApiSuccess(String api, String userId, String status, String code, String message) {
        Log.i(TAG, "ApiSuccess " + api + " user=" + userId + " " + status + " " + code + ": " + message);
    }

    public void logApiFailure(String api, String userId, String message, String code) {
        Log.i(TAG, "ApiFailure " + api + " user=" + userId + " " + code + ": " + message);
    }

    /** A journey event with its data, as Companion.logEvent logs it. */
    public static void logEvent(JSONObject data, String event, String journey) {
        Companion.logEvent(data, event, journey);
    }

    public void log(String event) {
        logEvent(event, "");
    }

    /** Logs the event under the journey it belongs to (rstsJourney, KYCJourney ...). */
    public void log(String event, String journey) {
        Log.i(TAG, "[" + journey + "] " + event);
    }

    /** Logs a campaign (RSTS) event with its data (eventName and the campaign's JSON among them). */
    public void sendEvent(HashMap<String, String> data) {
        log(new JSONObject(data).toString(), "rstsJourney");
    }

    /** Journey events with their data. */
    public static class Companion {
        /** Logs the data under the event's name in the journey (userLogin, KYCJourney, plotline ...). */
        public void logEvent(JSONObject data, String event, String journey) {
            JSONObject record = new JSONObject();
            try {
                record.put("eventName", event);
                record.put("data", data);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
            instance.log(record.toString(), journey);
        }
    }
}
