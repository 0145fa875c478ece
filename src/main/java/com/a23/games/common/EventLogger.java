package com.a23.games.common;

import android.util.Log;

import com.a23.games.AppConstants;
import com.a23.games.mlt_db.MLTDatabase;
import com.a23.games.mlt_db.MLTLog;
import com.a23.games.mlt_db.RequestFormatObject;

import org.json.JSONObject;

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

    /**
     * Stores the journey event (addCashJourney, KYCJourney ...) with its data as an MLT log row,
     * with the session, user and device of this moment; the row is written off the main thread.
     */
    public void logEvent(JSONObject data, String event, String journey) {
        final MLTLog log = new MLTLog(0, RequestFormatObject.Factory.fromJson(data, event, journey));
        final MLTDatabase database = MLTDatabase.Companion.getDatabase(AppConstants.appContext);
        database.getTransactionExecutor().execute(() -> database.logDao().insert(log));
    }
}
