/*
 * Prepares the loading screen: it starts the loading animation, applies any background image from
 * the SDK's UI config, and recolors the animation when a primary color is configured.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import co.belrabex.hyperkyc.utils.extensions.setLoadingAnim
import co.belrabex.hyperkyc.utils.extensions.updateColor
import co.belrabex.hypersnapsdk.HyperSnapSDK
import com.airbnb.lottie.LottieAnimationView

internal fun HKMainActivity.applyLoadingBackground(view: LottieAnimationView) {
    view.setLoadingAnim()
    loadBackground(
        HyperSnapSDK.getInstance().hyperSnapSDKConfig?.uiConfig?.backgroundImage
    )

    // A missing config or a blank color leaves the animation's default color.
    HyperSnapSDK.getInstance().hyperSnapSDKConfig?.uiConfig?.colors?.animationPrimaryColor?.nullIfBlank()
        ?.let {
            view.updateColor(it)
        }
}
