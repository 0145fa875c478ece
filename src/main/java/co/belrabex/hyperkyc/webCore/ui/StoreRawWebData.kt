package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.utils.stateHandler.HKStateData

/**
 * Raw data is stored as WebviewData in the webviewData slot, where retrieveBrowserState reads it.
 * The recreation flag is read at call time.
 */
internal suspend fun HKWebCoreActivity.storeRawWebData(
    rawData: String,
    moduleId: String
) = webCoreVM.lowMemoryStateHandler.storeState(
    data = HKStateData(
        webviewData = HyperKycData.WebviewData(rawData)
    ),
    moduleId = moduleId,
    isOOMState = webCoreVM.lowMemoryStateHandler.isActivityRecreated
)
