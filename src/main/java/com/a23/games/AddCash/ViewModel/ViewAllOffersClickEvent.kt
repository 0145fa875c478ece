/*
 * Stores a source string and, when invoked, reports a view-all-offers click with that source.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class ViewAllOffersClickEvent(
    private val source: String
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendViewAllOffersClick(source)
}
