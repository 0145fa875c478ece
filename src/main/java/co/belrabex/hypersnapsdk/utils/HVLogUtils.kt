/*
 * Writes a debug line to HyperLogger in the form "tag - message".
 */
package co.belrabex.hypersnapsdk.utils

import co.belrabex.hyperlogger.HyperLogger

object HVLogUtils {
    @JvmStatic
    fun d(tag: String, message: String) = HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message")
}
