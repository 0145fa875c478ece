/*
 * Suspending pass-through that hands the web view UI state to startWebViewModule.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal suspend fun HKWebCoreActivity.startWebViewFromJs(
    webViewUiState: WorkflowUIState.WebView
) = startWebViewModule(webViewUiState)
