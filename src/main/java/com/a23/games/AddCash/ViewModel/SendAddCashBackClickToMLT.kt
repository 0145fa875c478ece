/*
 * Passes the given OrderStatus unchanged to AddCashAnalytics.sendAddCashBackClick; the
 * AddCashViewModel receiver itself is never read.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics
import com.a23.games.wallet.model.OrderStatus

suspend fun AddCashViewModel.sendAddCashBackClickToMLT(status: OrderStatus){
    AddCashAnalytics.sendAddCashBackClick(status)
}
