/*
 * Starts a Coil image request that loads the KYC mobile's imageUrl into the sheet's top banner
 * ImageView, with the given bitmap shown as placeholder meanwhile.
 */
package com.a23.games.KycModule.View

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import com.a23.games.KycModule.Domain.KYCMobile
import kotlinx.coroutines.CoroutineScope

internal class TopBannerGifLoadContinuation(
    private val loader: ImageLoader?,
    private val sheet: KycBottomSheet,
    private val mobile: KYCMobile,
    private val drawable: BitmapDrawable,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Holds the Disposable from enqueue when a loader exists, null when the loader is null,
        // and Unit if building or enqueuing throws.
        var result: Any?
        try {
            if (loader != null) {
                val topBanner: ImageView = sheet.binding.kycVerificationTopBanner
                val url = mobile.imageUrl

                val builder = ImageRequest.Builder(topBanner.context).data(url).target(topBanner)
                builder.placeholder(drawable)
                // enqueue returns at once, and the image loads asynchronously.
                result = loader.enqueue(builder.build())
            } else {
                result = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = Unit
        }

        return result
    }
}
