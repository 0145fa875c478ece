/*
 * Stores an amount string and reports a manual apply-button click with it when invoked.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class ApplyButtonManualClickEvent(
    private val amount: String
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendApplyButtonManualClick(amount)
}
