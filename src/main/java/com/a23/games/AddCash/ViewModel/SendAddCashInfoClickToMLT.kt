/*
 * Forwards the info string unchanged to AddCashAnalytics.sendAddCashInfoClick; the
 * AddCashViewModel receiver is never read.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

suspend fun AddCashViewModel.sendAddCashInfoClickToMLT(info: String){
    AddCashAnalytics.sendAddCashInfoClick(info)
}
