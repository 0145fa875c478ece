/*
 * Suspending wrapper that asks the given sheet to send the Aadhaar OTP.
 */
package com.a23.games.KycModule.View

suspend fun SendOtpCoroutine(sheet: KycBottomSheet) {
    sheet.sendAadhaarOtp()
}
