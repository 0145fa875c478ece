package com.a23.games.KycModule.Domain

/** A KYC mode the player may choose instead of the Aadhaar OTP (mode: its code, title: its button text). */
data class BackupModeOption(
    val mode: String?,
    val title: String?,
)
