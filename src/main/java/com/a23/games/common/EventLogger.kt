package com.a23.games.common

import android.util.Log
import com.a23.games.AppConstants
import com.a23.games.mlt_db.MLTDatabase
import com.a23.games.mlt_db.MLTLog
import com.a23.games.mlt_db.RequestFormatObject
import org.json.JSONObject

/**
 * The app's event log: what the user did and when, and how each API call went. One instance for
 * the process; the code reaches it as instance, INSTANCE and Companion (Kotlin:
 * EventLogger.logEvent(json, event, journey)).
 */
class EventLogger {

    fun logEvent(event: String?, value: String?) {
        Log.i(TAG, event + if (value.isNullOrEmpty()) "" else ": $value")
    }

    /** Logs the event with the time (ms since the epoch) it happened at. */
    fun logTimedEvent(event: String?, timeMillis: Long) {
        Log.i(TAG, "$event at $timeMillis")
    }

    fun logTimestamp(event: String?, timeMillis: Long) {
        logTimedEvent(event, timeMillis)
    }

    fun logMessage(event: String?, message: String?) {
        logEvent(event, message)
    }

    fun logApiSuccess(api: String?, userId: String?, status: String?, code: String?, message: String?) {
        Log.i(TAG, "ApiSuccess $api user=$userId $status $code: $message")
    }

    fun logApiFailure(api: String?, userId: String?, message: String?, code: String?) {
        Log.i(TAG, "ApiFailure $api user=$userId $code: $message")
    }

    fun log(event: String?) {
        logEvent(event, "")
    }

    /** Logs the event under the journey it belongs to (rstsJourney, KYCJourney ...). */
    fun log(event: String?, journey: String?) {
        Log.i(TAG, "[$journey] $event")
    }

    /** Logs a campaign (RSTS) event with its data (eventName and the campaign's JSON among them). */
    fun sendEvent(data: HashMap<String, String>) {
        log(JSONObject(data as Map<*, *>).toString(), "rstsJourney")
    }

    /**
     * Stores the journey event (addCashJourney, KYCJourney ...) with its data as an MLT log row,
     * with the session, user and device of this moment; the row is written off the main thread.
     */
    fun logEvent(data: JSONObject?, event: String?, journey: String?) {
        log(JSONObject().put("eventName", event).put("data", data).toString(), journey)
        val log = MLTLog(0, RequestFormatObject.fromJson(data, event, journey ?: ""))
        val database = MLTDatabase.getDatabase(AppConstants.appContext)
        database.transactionExecutor.execute { database.logDao().insert(log) }
    }

    companion object {
        private const val TAG = "EventLogger"

        @JvmField
        val instance = EventLogger()

        @JvmField
        val INSTANCE = instance

        /** Stores the data under the event's name in the journey (userLogin, KYCJourney, plotline ...). */
        fun logEvent(data: JSONObject?, event: String?, journey: String?) {
            instance.logEvent(data, event, journey)
        }

        /** Logs a payload (a campaign template, ...) under the journey. */
        fun logPayload(payload: String?, journey: String?) {
            instance.log(payload, journey)
        }
    }
}
