package com.a23.games.common;

import android.util.Log;

/**
 * The app's event log: what the user did and when.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    public static final EventLogger instance = new EventLogger();

    public void logEvent(String event, String value) {
        Log.i(TAG, event + (value == null || value.isEmpty() ? "" : ": " + value));
    }

    /** Logs the event with the time (ms since the epoch) it happened at. */
    public void logTimedEvent(String event, long timeMillis) {
        Log.i(TAG, event + " at " + timeMillis);
    }
}
