package com.a23.games.AddCash.Domain

/**
 * The GST part of the add-cash details: the rate, whether GST is inside the amount (inclusive)
 * and whether the GST is given back as a bonus.
 */
data class GSTWalletBonusInfo(
    val gstPercentage: Double = 0.0,
    val gstMode: String = "",
    val bonusEnabled: Boolean = false
)
