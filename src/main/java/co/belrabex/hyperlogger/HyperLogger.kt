/*
 * Writes the SDK's debug and error entries to a log file in the host app's files directory, each
 * line holding the time in milliseconds, the level and the message.
 */
package co.belrabex.hyperlogger

import android.app.Application
import co.belrabex.hyperlogger.utils.appendLog
import java.io.File

/** The SDK's log: one line per entry, appended to filesDir/hv/logs/hyperlogger.log of the app. */
class HyperLogger private constructor() {

    enum class Level { DEBUG, ERROR }

    /**
     * Looked up on every call through AppGlobals, so no Context is needed; when that fails it is
     * null and nothing is written.
     */
    private val logFile: File?
        get() = runCatching {
            val app = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                .invoke(null) as Application
            File(app.filesDir, "hv/logs").apply { mkdirs() }.resolve("hyperlogger.log")
        }.getOrNull()

    @Synchronized
    fun log(level: Level, message: String) {
        // Write failures are swallowed, so logging never throws into callers, and @Synchronized
        // keeps entries from concurrent callers from interleaving.
        runCatching { logFile?.appendLog("${System.currentTimeMillis()} $level $message\n") }
    }

    companion object {
        private val instance = HyperLogger()

        @JvmStatic
        fun getInstance() = instance
    }
}
