/*
 * Forwards the response string unchanged to AddCashAnalytics.sendProcessPayApiResponse; the
 * AddCashViewModel receiver is never read.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

suspend fun AddCashViewModel.sendProcessPayApiResponseToMLT(response: String){
    AddCashAnalytics.sendProcessPayApiResponse(response)
}
