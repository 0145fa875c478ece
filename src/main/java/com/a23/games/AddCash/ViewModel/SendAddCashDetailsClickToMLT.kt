/*
 * Calls AddCashAnalytics.sendAddCashDetailsClick with no arguments and never reads the
 * AddCashViewModel receiver.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Domain.AddCashAnalytics

suspend fun AddCashViewModel.sendAddCashDetailsClickToMLT(){
    AddCashAnalytics.sendAddCashDetailsClick()
}
