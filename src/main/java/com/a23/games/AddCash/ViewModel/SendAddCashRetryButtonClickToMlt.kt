/*
 * Top-level wrapper that forwards the retry-button click event straight to AddCashAnalytics.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

fun sendAddCashRetryButtonClickToMLT()
{
    AddCashAnalytics.sendAddCashRetryButtonClickToMLT()
}
