/*
 * Sends sendNativeModuleData a response with browserLaunched true and its first argument null.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse

internal fun HKWebCoreActivity.sendBrowserLauncherResponse() {
    sendNativeModuleData(
        WebViewNativeResponse(
            null,
            browserLaunched = true
        )
    )
}
