/*
 * Sits in the OkHttp chain and looks only at unsuccessful responses, reading a copy of the body to
 * find the backend's JSON statusCode. Codes 500 and 523 are reported to CommunicationHandler and
 * the app callbacks, and the response is returned unchanged. Code 501 triggers a synchronous token
 * fetch. When that succeeds, the new tokens are saved to PreferenceStore and AppSession, listeners
 * are notified, and the request is sent again with a new Authorization header. Any other code, a
 * failed refresh or a missing refresh token leaves the original failed response as the result.
 */
package com.a23.games.io.retrofit

import com.a23.games.AppConstants
import com.a23.games.common.AppLogger
import com.a23.games.common.AppSession
import com.a23.games.communication.CommunicationHandler
import com.a23.games.login.model.LoginAckModel
import com.a23.games.preferences.PreferenceStore
import com.a23.games.socket.SocketManager
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response as RetrofitResponse

/**
 * Inspects failed responses: reports server errors (statusCode 500 / 523) and, on
 * statusCode 501, refreshes the tokens and retries the request with the new token.
 */
class ErrorHandlingInterceptor : Interceptor {

    /**
     * Extracts the `statusCode` field from the backend JSON error body.
     *
     * @param responseBody the raw JSON string
     * @return the status code, -1 if absent, 701 if the body is not JSON, or null on other errors
     */
    private fun parseStatusCode(responseBody: String): Int? {
        // None of -1, 701 or null matches a branch in intercept, so a response that yields them is
        // returned as it arrived.
        return try {
            val jsonObject = JSONObject(responseBody)
            jsonObject.optInt("statusCode", -1)
        } catch (jsonException: JSONException) {
            701
        } catch (exception: Exception) {
            // Catch all
            null
        }
    }

    /**
     * Reports an API failure through [CommunicationHandler] and the app callbacks.
     */
    private fun reportFailure(status: String, error: String, fail: String) {
        // processLogout2 receives the first argument; intercept passes "API fail" here.
        CommunicationHandler.getInstance().processLogout2(AppConstants.appContext, status)
        AppSession.getInstance().appCallbacks?.onApiFailure(error, status, fail)
    }

    /**
     * Builds the tokens endpoint URL: `<baseUrl>profile/tokens`.
     */
    private fun buildTokenUrl(): String =
        "${AppSession.getInstance().config.baseUrl}profile/tokens"

    /**
     * Runs the token request synchronously on the interceptor's thread. It returns null when no
     * refresh token is stored or the call throws, and intercept then returns the original failure.
     */
    private fun refreshAccessToken(): RetrofitResponse<LoginAckModel>? {
        val tokenUrl = buildTokenUrl()
        val refreshToken = PreferenceStore.getInstance().refreshToken
        val region = AppSession.getInstance().locationInfo.region
        if (!refreshToken.isNullOrEmpty()) {
            return try {
                RetrofitClient.getInstance().apiService.fetchTokens(tokenUrl, refreshToken, region).execute()
            } catch (exception: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Syncs the socket client's connection state, then saves each returned token only when it is
     * non-empty, so null or empty values keep the stored ones.
     */
    private fun storeLoginResult(response: LoginAckModel?) {
        val connected = SocketManager.getInstance().connectionState
        AppSession.getInstance().socketClient.updateConnectionState(connected)
        val newUserId = response?.mltToken
        if (!newUserId.isNullOrEmpty()) {
            PreferenceStore.getInstance().setMltToken(newUserId)
            AppSession.getInstance().setMltToken(newUserId)
        }
        val accessToken = response?.sessionId
        if (!accessToken.isNullOrEmpty()) {
            PreferenceStore.getInstance().setSessionId(accessToken)
        }
        val refreshTokenUpdated = response?.refreshToken
        if (!refreshTokenUpdated.isNullOrEmpty()) {
            PreferenceStore.getInstance().setRefreshToken(refreshTokenUpdated)
        }
        // userId may be null or empty here and is still passed to the callback and to every web
        // view.
        val userId = newUserId
        AppSession.getInstance().appCallbacks?.let {
            val user = AppSession.getInstance().userModel
            val firstName = user?.firstName ?: ""
            // The sessionId comes from the in-memory user model, which this method does not
            // update.
            val sessionId = user?.sessionId ?: ""
            val limitType = user?.limitType ?: ""
            it.onTokensRefreshed(
                userId, PreferenceStore.getInstance().storedToken, firstName, sessionId, limitType, AppSession.getInstance().appSource
            )
        }
        AppSession.getInstance().webViewActivities.forEach { it.sendRedirectEvent(userId) }
    }

    private fun isRefreshRequired(responseCode: Int?): Boolean = responseCode == 501

    private fun isServerError(responseCode: Int?): Boolean =
        responseCode == 500 || responseCode == 523

    /**
     * Returns the result of a second proceed call. It is never null, because both branches call
     * proceed.
     */
    private fun retryWithAccessToken(
        chain: Interceptor.Chain, request: Request, newAccessToken: String?
    ): Response? {
        var proceedResponse: Response? = null
        if (!newAccessToken.isNullOrEmpty()) {
            // The header is removed before it is added so that only one Authorization value is
            // sent.
            val newRequest = request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", newAccessToken)
                .build()
            proceedResponse = chain.proceed(newRequest)
            if (proceedResponse.isSuccessful) {
                AppLogger.getInstance()
                    .log("ErrorInterceptor.proceedResponse.code: ${proceedResponse.code} , ${newRequest.url} , Success")
            } else {
                AppLogger.getInstance()
                    .log("ErrorInterceptor.proceedResponse.code: ${proceedResponse.code} , ${newRequest.url} , Fail , proceedResponse.body.string: ${proceedResponse.peekBody(Long.MAX_VALUE).string()}")
            }
        } else {
            AppLogger.getInstance().log("ErrorInterceptor: new access token is null or empty")
            // Without a token, the unchanged request is sent again, which is likely to fail the
            // same way.
            proceedResponse = chain.proceed(request)
        }
        return proceedResponse
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Normal response at first.
        var response: Response? = chain.proceed(request)
        val url = request.url
        val path = url.encodedPath
        // Successful responses skip all parsing and are passed through untouched.
        if (response != null && !response.isSuccessful) {
            // A peeked copy is used so that the body returned to the caller stays unread.
            val responseBody = response.peekBody(Long.MAX_VALUE)
            val responseAsString = responseBody.string()
            AppLogger.getInstance()
                .log("ErrorInterceptor.response.code: ${response.code} , ${request.url} ," + path + ", response.body.string:" + responseAsString)
            val statusCode = parseStatusCode(responseAsString)
            AppLogger.getInstance().logWithTag("", "ErrorInterceptor.response.statusCode: $statusCode")

            // For example, a body of {"statusCode":523} is reported and returned without a retry.
            if (isServerError(statusCode)) {
                val errorMessage = "API fail"
                val fail = "$url $statusCode"
                val status = "getTokens API"
                reportFailure(errorMessage, fail, status)
                return response
            } else if (isRefreshRequired(statusCode)) {
                val refreshResponse = refreshAccessToken()
                val gson = Gson()
                val srefreshResponse =
                    gson.toJson(refreshResponse?.body())
                // The refreshed body carries tokens, so only the code is logged here.
                AppLogger.getInstance().logWithTag(
                    "ErrorInterceptor",
                    "ErrorInterceptor.refreshResponse.code: ${refreshResponse?.code()} , ${buildTokenUrl()}"
                )
                // A null result means there was no stored refresh token or the token call threw.
                if (null == refreshResponse) {
                    return response
                }
                if (refreshResponse.isSuccessful) {
                    AppLogger.getInstance().log("token refreshed from API level")
                    storeLoginResult(refreshResponse.body())
                    // The retry sends the refreshed mltToken as the Authorization value, and its
                    // result replaces the original response.
                    response = retryWithAccessToken(
                        chain, request, refreshResponse.body()?.mltToken
                    )
                } else {
                    AppLogger.getInstance()
                        .log("ErrorInterceptor.refreshResponse.response.fail : $srefreshResponse")
                    val errorMessage = "API fail"
                    val fail = "fetchToken API fail at $url $statusCode"
                    val status = "getTokens API"
                    // After reporting, control falls through and the original failed response is
                    // returned.
                    reportFailure(errorMessage, fail, status)
                }
            }
        }
        // response is non-null here because every assignment comes from a proceed call.
        return response!!
    }
}
