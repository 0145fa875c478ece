/*
 * Sends a display-name change to the profile endpoint and turns the server's reply into a
 * DisplayNameState posted on displayState, which the UI observes to choose its screen.
 * changeDisplayName shows a progress indicator, stamps a start time and hands off to
 * submitDisplayName, which enqueues the call without waiting for it. The callback hides the
 * progress indicator and passes an HTTP success to handleDisplayNameResponse. That method maps a
 * body carrying statusCode through ResponseStatus and one carrying error through ErrorCode, and
 * logs an analytics event in every branch. pendingDisplayName must hold the submitted name before
 * the reply arrives, because only the SUCCESS branch stores it.
 */
package com.a23.games.editDisplayName

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.a23.games.StringIds
import com.a23.games.Utils.AppUtils
import com.a23.games.common.AppLogger
import com.a23.games.common.AppSession
import com.a23.games.common.EventLogger
import com.a23.games.common.TimestampStore
import com.a23.games.editDisplayName.model.DisplayNameRequest
import com.a23.games.editDisplayName.model.DisplayNameResponse
import com.a23.games.editDisplayName.ui.DisplayNameScreen
import com.a23.games.io.ServiceCall
import com.a23.games.preferences.PreferenceStore
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisplayNameViewModel : ViewModel() {

    private val tag = DisplayNameViewModel::class.java.simpleName

    /**
     * Starts on the Edit screen. Updates use postValue, which delivers them on the main thread
     * whichever thread calls it.
     */
    val displayState = MutableLiveData(DisplayNameState(DisplayNameScreen.Edit))

    /**
     * Not read anywhere in this class. The hosting sheet writes it from its arguments and reads it
     * back.
     */
    var clickLocation: String = "Profile"

    /**
     * Holds the name that is stored on SUCCESS. The request itself carries the newDisplayName
     * given to changeDisplayName, so the caller must keep the two in step.
     */
    var pendingDisplayName: String = ""
    private var listener: DisplayNameCallback? = null

    /**
     * Tells the listener first, then clears the update-required flag, writes the name to
     * preferences, updates the session user model and syncs it. The listener call sits outside the
     * try, so its exceptions reach the caller. A failure inside the try skips the remaining steps
     * and is only printed.
     */
    private fun saveDisplayName(newDisplayName: String) {
        listener?.passNameToKyc(newDisplayName)
        try {
            AppSession.getInstance().userSettings.accountDetails.setDisplayNameUpdateRequired(false)
            PreferenceStore.getInstance().setDisplayName(newDisplayName)
            AppSession.getInstance().userModel.displayName = newDisplayName
            AppSession.getInstance().syncManager.sync(AppSession.getInstance().userModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun submitDisplayName(url: String, authToken: String, displayName: DisplayNameRequest) {
        try {
            AppLogger.getInstance().log(tag, "url: $url")
            // Logs the request body as JSON before sending.
            AppLogger.getInstance().log(tag, "model: ${Gson().toJson(displayName)}")
            // enqueue returns at once. The outcome arrives later in one of the two callbacks, and
            // both of them hide the progress indicator.
            ServiceCall.getInstance().changeName(url, authToken, displayName)
                .enqueue(object : Callback<DisplayNameResponse> {

                    override fun onFailure(call: Call<DisplayNameResponse>, t: Throwable) {
                        AppUtils.getInstance().hideProgress()
                        AppLogger.getInstance().logWithTag("OnFailure API call", "My account");
                    }

                    override fun onResponse(
                        call: Call<DisplayNameResponse>,
                        response: Response<DisplayNameResponse>
                    ) {
                        // A non-2xx reply only gets logged. displayState is left unchanged, so the
                        // UI stays on whatever screen it already shows.
                        if (response.isSuccessful) {
                            handleDisplayNameResponse(response)
                        }
                        AppLogger.getInstance().log(
                            tag,
                            "onResponse - isSuccessful: ${response.isSuccessful}, message: ${response.message()}"
                        )
                        AppUtils.getInstance().hideProgress()
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueuing the call end up here. The
            // callbacks run later, outside this try.
            AppUtils.getInstance().hideProgress()
            AppLogger.getInstance().logException(null, e);
        }
    }

    private fun handleDisplayNameResponse(response: Response<DisplayNameResponse>) {

        val resBody = response.body()

        // Uses the same key that changeDisplayName passed to markStart, so the value covers the
        // whole network round trip.
        val timeTaken = TimestampStore.elapsedSince("editDisplayName_CTA", System.currentTimeMillis())

        AppLogger.getInstance().log(tag, "handleDisplayNameResponse(): $resBody")

        when {
            // statusCode is checked before error, so a body that carries both is handled only as a
            // status.
            resBody?.statusCode != null -> {
                val statusCodeInt = resBody.statusCode.toInt()
                val responseStatus = ResponseStatus.fromCode(statusCodeInt)
                when (responseStatus) {
                    ResponseStatus.CONFIRM -> displayState.postValue(
                        DisplayNameState(
                            screen = DisplayNameScreen.Confirm,
                            message = resBody.message
                        )
                    )

                    ResponseStatus.SUCCESS -> {
                        saveDisplayName(pendingDisplayName)
                        displayState.postValue(
                            DisplayNameState(
                                screen = DisplayNameScreen.Success,
                                message = resBody.message
                            )
                        )
                    }

                    // Both statuses lead to the same Suggestions screen, with the server's
                    // suggestion list.
                    ResponseStatus.SUGGESTIONS, ResponseStatus.PROHIBITED -> displayState.postValue(
                        DisplayNameState(
                            screen = DisplayNameScreen.Suggestions,
                            message = resBody.message,
                            suggestions = resBody.suggestions
                        )
                    )

                    ResponseStatus.DEFAULT -> displayState.postValue(
                        DisplayNameState(
                            screen = DisplayNameScreen.Error,
                            message = resBody.message
                        )
                    )

                    else -> {}
                }
                // Logged for every status, including ones that fall into the empty else branch and
                // post no state.
                trackResult(
                    timeTaken,
                    responseStatus.name,
                    statusCodeInt,
                    resBody.message
                )
            }

            resBody?.error != null -> {
                // Error codes use a separate mapping. UNAVAILABLE shows its screen without a
                // message.
                val errorCodeInt = resBody.error.statusCode.toInt()
                when (ErrorCode.fromCode(errorCodeInt)) {
                    ErrorCode.MAX_ATTEMPTS, ErrorCode.RESTRICTED_CHANNEL -> displayState.postValue(
                        DisplayNameState(
                            screen = DisplayNameScreen.Error,
                            message = resBody.error.message
                        )
                    )

                    ErrorCode.UNAVAILABLE -> displayState.postValue(
                        DisplayNameState(
                            screen = DisplayNameScreen.Unavailable
                        )
                    )

                    else -> {}
                }
                // The event name comes from ResponseStatus.fromCode applied to the error code, not
                // from ErrorCode.
                trackResult(
                    timeTaken,
                    ResponseStatus.fromCode(errorCodeInt).name,
                    errorCodeInt,
                    resBody.error.message
                )
            }

            else -> {
                // Reached when the body is null or has neither statusCode nor error.
                AppLogger.getInstance().info("API Response Failed");
                trackResult(timeTaken, "API Fail", null, null)
            }
        }
    }

    /**
     * Only non-null arguments become JSON properties. The event name embeds status through a
     * string template, so "SUCCESS" gives "editDisplayNameButton_SUCCESS" and a null status gives
     * "editDisplayNameButton_null".
     */
    private fun trackResult(timeTaken: Long?, status: String?, statusCode: Int?, message: String?) {
        try {
            val properties = JSONObject()
            timeTaken?.let { properties.put("timeTaken", it) }
            status?.let { properties.put("status", it) }
            statusCode?.let { properties.put("statusCode", it) }
            message?.let { properties.put("message", it) }
            EventLogger.logEvent(
                properties,
                "editDisplayNameButton_${status}",
                "editDisplayNameJourney"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: DisplayNameCallback?) {
        this.listener = listener
    }

    /**
     * Entry point for the UI. autoSuggestion goes into the request body as is.
     */
    fun changeDisplayName(context: Context, newDisplayName: String, autoSuggestion: Boolean) {
        try {
            val displayNameReq = DisplayNameRequest(newDisplayName, autoSuggestion)
            val authToken = PreferenceStore.getInstance().getAuthToken()
            // Built by plain concatenation, so baseUrl must end with a slash to form a valid path.
            val url = AppSession.getInstance().config.baseUrl + "profile/change-display-name/"
            AppUtils.getInstance().showProgress(
                context,
                context.getString(StringIds.pf_loading)
            )
            // Marked before submitting, so elapsedSince in handleDisplayNameResponse measures from
            // this point.
            TimestampStore.markStart("editDisplayName_CTA", System.currentTimeMillis())
            // A missing auth token throws here. The catch below prints it, and no request is sent.
            submitDisplayName(url, authToken!!, displayNameReq)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
