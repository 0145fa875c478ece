/*
 * Suspending callable that reports a success-page view to AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class SuccessPageViewEvent {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendSuccessPageView()
}
