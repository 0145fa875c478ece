package com.a23.games.AddCash.Domain

/**
 * The submit button's state and whether the screen is loading (the loader shows while it is).
 */
data class UpdateButtonState(
    val isButtonEnabled: Boolean = false,
    val isLoading: Boolean = false
)
