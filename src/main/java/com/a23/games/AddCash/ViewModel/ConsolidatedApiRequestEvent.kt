/*
 * Suspending callable that reports a consolidated API request to AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class ConsolidatedApiRequestEvent {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendConsolidatedApiRequest()
}
