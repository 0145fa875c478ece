/*
 * Retries the given mini-KYC submission through a new KycViewModel created for each call.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.ViewModel.KycViewModel

suspend fun SubmitMiniKycErrorCoroutine(kycMiniSubmit: KYCMiniSubmit) {
    val models = KycViewModel()
    models.retryMiniKycSubmit(kycMiniSubmit)
}
