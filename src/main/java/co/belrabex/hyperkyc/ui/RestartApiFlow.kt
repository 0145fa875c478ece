/*
 * Restarts an API call step by calling startApiFlow with its flag set true.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.ui.models.WorkflowUIState

internal suspend fun HKMainActivity.restartApiFlow(apiFlowUIState: WorkflowUIState.ApiCall) =
    startApiFlow(apiFlowUIState, true)
