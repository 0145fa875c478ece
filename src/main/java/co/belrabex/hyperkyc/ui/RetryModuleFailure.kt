/*
 * Runs the given suspend block once, and any exception reaches the caller.
 */
package co.belrabex.hyperkyc.ui

internal suspend fun retryModuleFailure(block: suspend () -> Unit) {
    block.invoke()
}
