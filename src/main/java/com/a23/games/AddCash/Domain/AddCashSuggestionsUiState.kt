/*
 * Holds the suggested add-cash amounts, the chosen one, cancel-redeem visibility and selection,
 * min and max limits as nullable strings, GST percentage and data, and min-max display text.
 */
package com.a23.games.AddCash.Domain

import com.a23.games.wallet.model.AddCashSuggetions
import com.a23.games.wallet.model.GSTData

data class AddCashSuggestionsUiState(
    val suggestionsList: List<AddCashSuggetions>? = emptyList(),
    val selectedSuggestion: AddCashSuggetions? = null,
    val cancelRedeemVisible: Boolean = false,
    val cancelRedeemSelected: Boolean = false,
    val userMinAceLevelLimit: String? = null,
    val userMaxAceLevelLimit: String? = null,
    val gstPercentage: Double = 0.0,
    val gstData: GSTData? = null,
    val minMaxText : String = "",
    val showMinMaxAddCashInputToUsers : Boolean? = true
)
