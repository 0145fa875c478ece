/*
 * Stores a page id and reports a back click on that page when invoked.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

class PageBackClickEvent(
    private val pageId: String
) {
    suspend operator fun invoke(): Unit =
        AddCashAnalytics.sendPageBackClick(pageId)
}
