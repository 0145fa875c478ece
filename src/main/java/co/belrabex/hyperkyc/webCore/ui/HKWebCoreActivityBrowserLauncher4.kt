/*
 * Stores a low-memory state for the given module, holding an HVError with code 3 and the handler's
 * recreation flag.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.utils.stateHandler.HKStateData
import co.belrabex.hypersnapsdk.objects.HVError

internal suspend fun HKWebCoreActivity.storeBrowserLauncherState(moduleId: String) {
    webCoreVM.lowMemoryStateHandler.storeState(
        HKStateData(HVError(3, null)),
        moduleId,
        webCoreVM.lowMemoryStateHandler.isActivityRecreated
    )
}
