package com.a23.games.AddCash.Domain

/**
 * timestamp takes part in equals, so identical alerts made in different milliseconds compare
 * unequal.
 */
data class AlertState(
    val showAlert: Boolean = false,
    val showToast: Boolean = false,
    val displayMessage: String? = null,
    private val timestamp: Long = System.currentTimeMillis() // defaults to the creation time
)
