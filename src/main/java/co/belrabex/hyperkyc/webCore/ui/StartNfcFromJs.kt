/*
 * Passes the NFC reader UI state straight to startNFCFlow and returns its result.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal fun HKWebCoreActivity.startNfcFromJs(
    nfcUiState: WorkflowUIState.NFCReader
) = startNFCFlow(nfcUiState)
