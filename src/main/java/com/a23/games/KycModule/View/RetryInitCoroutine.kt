/*
 * Suspending wrapper that resends the Aadhaar OTP through the given sheet.
 */
package com.a23.games.KycModule.View

suspend fun RetryInitCoroutine(sheet: KycBottomSheet) {
    sheet.sendAadhaarOtp()
}
