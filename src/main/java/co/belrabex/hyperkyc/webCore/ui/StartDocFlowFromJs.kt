package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

/**
 * Suspends until SDK initialization completes, so it must run in a coroutine.
 */
internal suspend fun HKWebCoreActivity.startDocFlowFromJs(docUiState: WorkflowUIState.DocCapture) {
    // Make sure HyperSnapSDK is initialized before opening the flow required for doc capture
    waitForHyperSnapSDKInit()
    startDocFlow(docUiState)
}
