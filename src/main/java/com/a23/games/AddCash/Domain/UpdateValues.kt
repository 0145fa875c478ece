package com.a23.games.AddCash.Domain

/**
 * Values to update on the add-cash screen, part of AddCashStateEditTextDetailsModel.
 */
class UpdateValues
