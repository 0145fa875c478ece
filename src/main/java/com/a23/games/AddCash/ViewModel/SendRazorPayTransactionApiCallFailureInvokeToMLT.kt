/*
 * Forwards the integer code unchanged to
 * AddCashAnalytics.sendRazorPayTransactionApiCallFailureInvoke; the AddCashViewModel receiver is
 * never read.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

suspend fun AddCashViewModel.sendRazorPayTransactionApiCallFailureInvokeToMLT(code: Int){
    AddCashAnalytics.sendRazorPayTransactionApiCallFailureInvoke(code)
}
