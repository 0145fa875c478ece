package com.a23.games.KycModule.Domain

/** The backend's KYC data for a mobile number: the sheet's banner and the backup KYC modes offered. */
data class KYCMobile(
    val mobile: String?,
    val imageUrl: String?,
    val backupModes: List<BackupModeOption>?,
)
