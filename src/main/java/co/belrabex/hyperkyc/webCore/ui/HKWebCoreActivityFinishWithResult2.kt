/*
 * Logs the user session end event with the status, then finishes with the given results and the
 * configuration's transaction id.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.core.hv.AnalyticsLogger

internal fun HKWebCoreActivity.finishWithResultStep(
    status: String?,
    errorCode: Int?,
    errorMessage: String?,
    resultsMap: Map<String, String>?
) {
    AnalyticsLogger.logUserSessionEndEvent(status)
    finish(status, errorCode, errorMessage, resultsMap, hyperKycConfig.transactionId)
}
