/*
 * Wraps one view model so a single suspending call fetches its consolidated add-cash result
 * through the static helper on AddCashViewModel.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.AddCash.Data.AddCashResult
import com.a23.games.wallet.model.AddCashResponseModel

class ConsolidatedAddCashFetch(
    private val model: AddCashViewModel
) {
    suspend operator fun invoke(): AddCashResult<AddCashResponseModel> =
        AddCashViewModel.getConsolidatedDataStatic(model)
}
