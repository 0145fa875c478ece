/*
 * Saves an error state for a module through the low-memory state handler, along with whether the
 * activity was recreated.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.utils.stateHandler.HKStateData
import co.belrabex.hypersnapsdk.objects.HVError

internal suspend fun HKMainActivity.storeFailedState(
    moduleId: String
) = mainVM.lowMemoryStateHandler.storeState(
    HKStateData(
        hvError = HVError(3, null)
    ),
    moduleId,
    mainVM.lowMemoryStateHandler.isActivityRecreated
)
