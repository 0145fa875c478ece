/*
 * Each invocation builds a new KycViewModel and calls submitKycMini on it with the captured
 * KYCMiniSubmit, from inside a coroutine.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.ViewModel.KycViewModel
import kotlinx.coroutines.CoroutineScope

internal class SubmitKycMiniContinuation(
    private val submit: KYCMiniSubmit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        KycViewModel().submitKycMini(submit)
    }
}
