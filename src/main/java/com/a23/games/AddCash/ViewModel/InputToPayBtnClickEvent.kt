/*
 * Suspending callable that reports an input-to-pay button click to AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class InputToPayBtnClickEvent {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendInputToPayBtnClick()
}
