/*
 * Suspends, polling every `this` milliseconds, until isHyperSnapSDKInitialised returns true.
 */
package co.belrabex.hyperkyc.webCore.ui

import co.belrabex.hyperkyc.core.hv.isHyperSnapSDKInitialised
import kotlinx.coroutines.delay

internal suspend fun Long.waitForHyperSnapSDKInit() {
    while (!isHyperSnapSDKInitialised()) {
        delay(this)
    }
}
