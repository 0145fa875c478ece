/*
 * Reloads the activity's web view; does nothing when webView is null.
 */
package co.belrabex.hyperkyc.webCore.ui

internal suspend fun HKWebCoreActivity.reloadWebViewOnRenderProcessGone() {
    webView?.reload()
}
