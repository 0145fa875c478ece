/*
 * Returns the script string that the view model's suspending initWebSDKJS call produces.
 */
package co.belrabex.hyperkyc.webCore.ui

internal suspend fun HKWebCoreActivity.initWebSDKJsScript(): String {
    return webCoreVM.initWebSDKJS()
}
