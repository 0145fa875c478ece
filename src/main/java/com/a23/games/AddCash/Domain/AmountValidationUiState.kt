package com.a23.games.AddCash.Domain

/**
 * Result of validating the entered amount, part of AddCashStateEditTextDetailsModel.
 */
class AmountValidationUiState
