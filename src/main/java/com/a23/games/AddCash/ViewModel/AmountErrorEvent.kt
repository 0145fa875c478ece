/*
 * Suspending callable that reports an amount error through AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class AmountErrorEvent {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendAmountError()
}
