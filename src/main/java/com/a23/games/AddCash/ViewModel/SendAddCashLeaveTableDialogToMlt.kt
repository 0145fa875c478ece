/*
 * Passes the caller's string unchanged to AddCashAnalytics for the leave-table dialog event.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

fun sendAddCashLeaveTableDialogIntoToMLT(value:String)
{
        AddCashAnalytics.sendAddCashLeaveTableDialogIntoToMLT(value)
}
