package co.belrabex.hyperkyc.core.hv

import co.belrabex.hyperlogger.HyperLogger

/** Workflow analytics, written to the SDK's log. */
object AnalyticsLogger {
    fun logUserSessionEndEvent(status: String?) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "AnalyticsLogger - userSessionEnd: status=$status")
    }
}
