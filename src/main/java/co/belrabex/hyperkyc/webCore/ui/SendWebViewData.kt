/*
 * Forwards a webview result's rawData to the given activity by wrapping it in a
 * WebViewNativeResponse.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse

internal suspend fun sendWebViewData(
    activity: HKWebCoreActivity,
    webViewData: HyperKycData.WebviewData
) {
    activity.sendNativeModuleData(
        WebViewNativeResponse(
            webViewData.rawData,
        )
    )
}
