/*
 * Submits the given mini-KYC data through a new KycViewModel created for each call.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.ViewModel.KycViewModel

suspend fun SubmitMiniKycCoroutine(kycMiniSubmit: KYCMiniSubmit) {
    val models = KycViewModel()
    models.submitMiniKyc(kycMiniSubmit)
}
