package com.a23.games.common;

import android.util.Log;

import com.a23.games.AppConstants;
import com.a23.games.mlt_db.MLTDatabase;
import com.a23.games.mlt_db.MLTLog;
import com.a23.games.mlt_db.RequestFormatObject;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The app's event log: what the user did and when.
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
        /** Stores the data under the event's name in the journey (userLogin, KYCJourney, plotline ...). */
        public void logEvent(JSONObject data, String event, String journey) {
            instance.logEvent(data, event, journey);
        }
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
