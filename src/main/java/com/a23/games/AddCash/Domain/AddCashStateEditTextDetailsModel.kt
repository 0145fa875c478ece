/*
 * Bundles the typed amount, defaulting to the string "0", with its bonus breakdown, validation
 * state and update values.
 */
package com.a23.games.AddCash.Domain

data class AddCashStateEditTextDetailsModel(
    val enteredAmount: String = "0",
    val addCashBonusModel: AddCashBonusModel? = null,
    val amountValidationUiState: AmountValidationUiState? = null,
    val updateValues: UpdateValues? = null
)
