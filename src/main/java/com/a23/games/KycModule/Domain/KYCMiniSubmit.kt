package com.a23.games.KycModule.Domain

/** A mini-KYC submit: the mobile with the Aadhaar number and its OTP, or with a chosen backup mode. */
data class KYCMiniSubmit(
    val mobile: String?,
    val aadhaar: String?,
    val otp: String?,
    val mode: String?,
)
