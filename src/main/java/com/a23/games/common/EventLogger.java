package com.a23.games.common;

import android.util.Log;

import org.json.JSONObject;

/**
 * The app's event log: what the user did and when, and how each API call went. One instance for
 * the process; the code reaches it as instance, INSTANCE and Companion, and from Kotlin as
 * EventLogger.logEvent(json, event, category).
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    public static final EventLogger instance = new EventLogger();
    public static final EventLogger INSTANCE = instance;
    public static final EventLogger Companion = instance;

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

    /** Logs an event with its data (category: Journey, KYCJourney ...). */
    public static void logEvent(JSONObject data, String event, String category) {
        Log.i(TAG, category + "/" + event + ": " + data);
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
}
