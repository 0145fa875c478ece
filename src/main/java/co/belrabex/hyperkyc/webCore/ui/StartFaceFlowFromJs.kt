package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

/**
 * Suspends until SDK initialization completes, so it must run in a coroutine.
 */
internal suspend fun HKWebCoreActivity.startFaceFlowFromJs(faceUiState: WorkflowUIState.FaceCapture) {
    // Make sure HyperSnapSDK is initialized before opening the flow required for face capture
    waitForHyperSnapSDKInit()
    startFaceFlow(faceUiState)
}
