package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

/**
 * Suspends until SDK initialization completes, so it must run in a coroutine.
 */
internal suspend fun HKWebCoreActivity.startBarcodeFlowFromJs(barcodeUiState: WorkflowUIState.BarcodeCapture) {
    // Make sure HyperSnapSDK is initialized before opening the flow required for barcode capture
    waitForHyperSnapSDKInit()
    startBarcodeFlow(barcodeUiState)
}
