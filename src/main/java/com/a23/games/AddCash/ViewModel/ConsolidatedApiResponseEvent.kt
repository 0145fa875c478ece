/*
 * Stores a response string and reports it as the consolidated API response when invoked.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class ConsolidatedApiResponseEvent(
    private val response: String
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendConsolidatedApiResponse(response)
}
