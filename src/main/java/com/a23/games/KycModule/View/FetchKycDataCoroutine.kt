/*
 * Fetches KYC data through a new KycViewModel created for each call.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.ViewModel.KycViewModel

suspend fun FetchKycDataCoroutine() {
    val models = KycViewModel()
    models.fetchKycData()
}
