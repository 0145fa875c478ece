/*
 * Each public method logs one named add-cash event through log. log builds a JSONObject from the
 * current add-cash source plus the method's named values, and hands it to EventLogger under a
 * single journey. The object holds no state: every value, including the source, is read when the
 * event fires. Callers pass raw strings, numbers or model objects; JuspayResponse objects are
 * turned into JSON text first.
 */
package com.a23.games.AddCash.Domain

import com.a23.games.common.AppSession
import com.a23.games.common.EventLogger
import com.a23.games.kyc.model.JuspayResponse
import com.a23.games.wallet.model.OrderStatus
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The add-cash screen's events: each is stored in the MLT log (EventLogger, journey
 * addCashJourney) under its name, with its values and the add-cash source.
 */
object AddCashAnalytics {
    /**
     * Every event in this object is logged under this one journey.
     */
    private const val JOURNEY = "addCashJourney"

    private fun log(event: String, vararg values: Pair<String, Any?>) {
        // The source is read from AppSession again for every event. In org.json, putting a null
        // value removes the key, so a null source or null value is left out of the data.
        val data = JSONObject().put("source", AppSession.getInstance().getAddCashSource())
        // Pairs are added in order after source, so a pair named "source" would replace it.
        values.forEach { data.put(it.first, it.second) }
        EventLogger.logEvent(data, event, JOURNEY)
    }

    fun sendAmountError() = log("PF_addcash_amount_error")
    fun sendApplyButtonManualClick(amount: String) = log("PF_c_addcash_apply", "amount" to amount)
    fun sendConsolidatedApiRequest() = log("ConsolidatedApiRequest")
    fun sendConsolidatedApiResponse(response: String) = log("ConsolidatedApiResponse", "response" to response)
    fun sendInputToPayBtnClick() = log("PF_c_addcash_inputtopay")
    /**
     * A new Gson serializes the response on each call, and the result is logged as a JSON string.
     */
    fun sendJuspayFailure(response: JuspayResponse) = log("JuspayFailure", "response" to Gson().toJson(response))
    fun sendPageBackClick(pageId: String) = log("PF_c_addcash_back", "page" to pageId)
    fun sendSuccessPageView() = log("PF_addcash_successpageview")
    fun sendTransactionApiCallInvoke(response: JuspayResponse) = log("TransactionApiCallInvoke", "response" to Gson().toJson(response))
    fun sendUpsellShown(source: String) = log("PF_addcash_upsell_shown", "upsellSource" to source)
    fun sendViewAllOffersClick(source: String) = log("PF_c_addcash_viewalloffers", "offersSource" to source)
    /**
     * Both status and message are taken from the same OrderStatus.
     */
    fun sendAddCashBackClick(status: OrderStatus) = log("PF_c_addcash_backclick", "status" to status.status, "message" to status.message)
    fun sendAddCashBonusAppliedEvent() = log("PF_addcash_bonusapplied")
    fun sendAddCashBonusErrorMessage(message: String) = log("PF_addcash_bonuserror", "message" to message)
    fun sendAddCashDetailsClick() = log("PF_c_addcash_details")
    fun sendAddCashFailurePageView() = log("PF_addcash_failurepageview")
    fun sendAddCashFailureTryAgainClick() = log("PF_c_addcash_failure_tryagain")
    fun sendAddCashInfoClick(info: String) = log("PF_c_addcash_info", "info" to info)
    fun sendJuspayInitFailure() = log("JuspayInitFailureOnPayBtnClick")
    fun sendProcessPayApiResponseToJuspayPageOpenEvent() = log("ProcessPayApiResponseToJuspayPageOpen")
    fun sendProcessPayApiResponse(response: String) = log("ProcessPayApiResponse", "response" to response)
    /**
     * The code is stored as a JSON number, not as a string.
     */
    fun sendRazorPayTransactionApiCallFailureInvoke(code: Int) = log("RazorpayTransactionApiCallFailure", "code" to code)
    fun sendRazorPayTransactionApiCallInvoke() = log("RazorpayTransactionApiCallInvoke")
    fun sendRedirectionEvent() = log("PF_addcash_redirection")
    fun sendAddCashInputPageViewToMlt() = log("PF_c_addcash_inputpageview")
    fun sendAddCashLeaveTableDialogIntoToMLT(value: String) = log("PF_addcash_leavetable_dialog", "value" to value)
    fun sendAddCashPageLoadToMlt() = log("PF_addcash_pageload")
    fun sendAddCashPendingPageToMLT() = log("PF_addcash_pendingpage")
    fun sendAddCashPendingPageViewToMLT() = log("PF_addcash_pendingpageview")
    fun sendAddCashPlayNowClickToMLT() = log("PF_c_addcash_playnow")
    fun sendAddCashRefreshButtonClickToMLT(value: String) = log("PF_c_addcash_refresh", "value" to value)
    fun sendAddCashRemoveButtonClickToMLT(value: String) = log("PF_c_addcash_remove", "value" to value)
    fun sendAddCashRetryButtonClickToMLT() = log("PF_c_addcash_retry")
    /**
     * The value is logged unchanged under the key "value", like the other single-argument methods
     * here.
     */
    fun sendAddCashRiskInfoToMLT(value: String) = log("PF_addcash_riskinfo", "value" to value)
    fun sendTransactionStatusCheckApiResponseToMLT(value: String) = log("TransactionStatusCheckApiResponse", "value" to value)
    fun sendYouGetExpandClickToMlt() = log("PF_c_addcash_yougetexpand")
}
