/*
 * Sets the captured drawable as the background of the KYC sheet's background view when invoked as
 * a suspend function in a coroutine scope.
 */
package com.a23.games.KycModule.View

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

internal class BannerVideoBackgroundContinuation(
    private val sheet: KycBottomSheet,
    private val drawable: Drawable,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val kycBackground = sheet.binding.kycBackground
            kycBackground.setBackground(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
