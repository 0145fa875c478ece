/*
 * Stores a source string and reports an upsell shown from that source when invoked.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class UpsellShownEvent(
    private val source: String
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendUpsellShown(source)
}
