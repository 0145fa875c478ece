/*
 * Saves a module's webview result through the low-memory state handler, along with whether the
 * activity was recreated.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.utils.stateHandler.HKStateData

internal suspend fun HKMainActivity.storeWebviewState(
    it: HyperKycData.WebviewData,
    moduleId: String
) = mainVM.lowMemoryStateHandler.storeState(
    HKStateData(webviewData = it),
    moduleId,
    mainVM.lowMemoryStateHandler.isActivityRecreated
)
