/*
 * Carries the add-cash limit feedback state: a KYC error flag, an inline error, and a limit dialog
 * built from a LimitsBreachModel plus its texts, with null texts and false flags by default.
 */
package com.a23.games.AddCash.Domain

import com.a23.games.wallet.model.LimitsBreachModel

data class AddCashLimitUiState(
    val showKycError: Boolean = false,
    private val errorText: String? = null,
    private val showError: Boolean = false,
    val showLimitDialog: Boolean = false,
    val limitsBreachModel: LimitsBreachModel? = null,
    private val dialogTitle: String? = null,
    private val dialogMessage: String? = null,
    private val dialogType: String? =null,
    private val dialogButton: String? =null,
    private val dialogHeader : String? = null,
    private val dialogAmount: String? = null
)
