/*
 * Holds a JuspayResponse and, when invoked, reports a transaction API call invocation with it to
 * AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics
import com.a23.games.kyc.model.JuspayResponse

class TransactionApiInvokeEvent(
    private val response: JuspayResponse
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendTransactionApiCallInvoke(response)
}
