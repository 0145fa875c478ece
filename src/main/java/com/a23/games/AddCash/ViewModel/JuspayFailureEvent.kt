/*
 * Holds a JuspayResponse and, when invoked, passes it unchanged to AddCashAnalytics as a failure
 * report.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics
import com.a23.games.kyc.model.JuspayResponse

class JuspayFailureEvent(
    private val response: JuspayResponse
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendJuspayFailure(response)
}
