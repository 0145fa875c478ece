/*
 * Passes the caller's string unchanged to AddCashAnalytics for the remove-button click event.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

fun sendAddCashRemoveButtonClickToMLT(value:String)
{
    AddCashAnalytics.sendAddCashRemoveButtonClickToMLT(value)
}
