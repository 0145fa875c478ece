/*
 * Wraps raw string data in WebViewNativeResponse and forwards it to sendNativeModuleData.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse

internal fun HKWebCoreActivity.sendRawWebData(rawData: String) =
    sendNativeModuleData(WebViewNativeResponse(rawData))
