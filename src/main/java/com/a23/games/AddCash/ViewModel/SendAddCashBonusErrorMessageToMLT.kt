/*
 * Forwards the message string unchanged to AddCashAnalytics.sendAddCashBonusErrorMessage; the
 * AddCashViewModel receiver is never read.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

suspend fun AddCashViewModel.sendAddCashBonusErrorMessageToMLT(message: String){
    AddCashAnalytics.sendAddCashBonusErrorMessage(message)
}
