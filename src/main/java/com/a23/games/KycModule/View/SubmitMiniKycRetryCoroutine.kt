/*
 * Retries a mini-KYC submission through retryMiniKycSubmit on a KycViewModel made for each call.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.ViewModel.KycViewModel

suspend fun SubmitMiniKycRetryCoroutine(kycMiniSubmit: KYCMiniSubmit) {
    val models = KycViewModel()
    models.retryMiniKycSubmit(kycMiniSubmit)
}
