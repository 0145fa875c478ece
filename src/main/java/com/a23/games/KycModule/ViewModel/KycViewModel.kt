package com.a23.games.KycModule.ViewModel

import androidx.lifecycle.ViewModel
import com.a23.games.KycModule.Data.KycApiResponse
import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.Domain.KYCMobile
import com.a23.games.common.AppLogger
import com.a23.games.common.AppSession
import com.a23.games.io.ServiceCall
import com.a23.games.preferences.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The mini-KYC calls of the KYC bottom sheet (backend, paths under base_url). A new view model is
 * made for each call, so the answers go to the shared flows of the companion, which the sheet
 * collects (a sheet slow to collect holds up no call: it misses the older answers).
 */
class KycViewModel : ViewModel() {

    /** The KYC data for the mobile number the sheet took (banner, backup modes), or its error. */
    suspend fun fetchKycData() {
        val params = hashMapOf("mobile" to mobile.orEmpty())
        val answer = call("kyc/mini/details") { url, token -> ServiceCall.getService(url).fetchKycData(url, token, params) }
        kycMobile.emit(answer.map { Gson().fromJson(it, KYCMobile::class.java) })
    }

    /** Asks the backend to send the OTP of the Aadhaar number (to the mobile linked to it). */
    suspend fun sendAadhaarOtp(aadhaar: String) {
        val params = hashMapOf("mobile" to mobile.orEmpty(), "aadhaar" to aadhaar)
        aadhaarOtp.emit(message(call("kyc/mini/aadhaar_otp") { url, token -> ServiceCall.getService(url).sendAadhaarOtp(url, token, params) }))
    }

    /** Submits the Aadhaar number with its OTP. */
    suspend fun submitMiniKyc(submit: KYCMiniSubmit) {
        miniKycSubmit.emit(submit(submit))
    }

    /** Sends the mini-KYC submit again (after a wrong OTP or a call without answer). */
    suspend fun retryMiniKycSubmit(submit: KYCMiniSubmit) {
        AppLogger.getInstance().logDebug("KycViewModel", "retry mini KYC submit")
        miniKycSubmit.emit(submit(submit))
    }

    /** Submits a backup KYC mode the player chose. */
    suspend fun submitKycMini(submit: KYCMiniSubmit) {
        optionSubmit.emit(submit(submit))
    }

    private suspend fun submit(submit: KYCMiniSubmit): KycApiResponse<String> =
        message(call("kyc/mini/submit") { url, token -> ServiceCall.getService(url).submitMiniKyc(url, token, submit) })

    private fun message(answer: KycApiResponse<JsonObject>): KycApiResponse<String> = answer.map { it?.get("message")?.asString }

    private fun <T> KycApiResponse<JsonObject>.map(data: (JsonObject?) -> T?): KycApiResponse<T> = when (this) {
        is KycApiResponse.Success -> KycApiResponse.Success(data(this.data))
        is KycApiResponse.DataError1 -> this
        is KycApiResponse.DataError2 -> this
    }

    /** Runs the call off the main thread: the backend's error answer is DataError1, no answer DataError2. */
    private suspend fun call(path: String, request: (String, String?) -> Call<JsonObject>): KycApiResponse<JsonObject> =
        withContext(Dispatchers.IO) {
            try {
                val url = AppSession.getInstance().config.baseUrl + path
                val response = request(url, PreferenceStore.getInstance().authToken).execute()
                val body = response.body()
                when {
                    !response.isSuccessful || body == null -> KycApiResponse.DataError2("Server error " + response.code())
                    body.has("error") -> KycApiResponse.DataError1(body.getAsJsonObject("error").get("message").asString)
                    else -> KycApiResponse.Success(body)
                }
            } catch (e: Exception) {
                AppLogger.getInstance().logDebug("KycViewModel", "$path failed: $e")
                KycApiResponse.DataError2(e.message)
            }
        }

    companion object {
        /** The mobile number of the sheet's mobile step; every call sends it. */
        @Volatile
        var mobile: String? = null

        val kycMobile = MutableSharedFlow<KycApiResponse<KYCMobile>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val aadhaarOtp = MutableSharedFlow<KycApiResponse<String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val miniKycSubmit = MutableSharedFlow<KycApiResponse<String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** The answers to the backup modes submitted. */
        val optionSubmit = MutableSharedFlow<KycApiResponse<String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}
