/*
 * Restores a saved face-capture result for a module from its state file, then clears that saved
 * state. The file's JSON is read into HKStateData, and its response part is turned into FaceData.
 * An error stored with the state takes priority over the response and is rethrown as
 * HSBridgeException. Two inline helpers log each step to HyperLogger, and to Logcat in debug
 * builds, tagged with the calling class.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.core.hv.HSBridgeException
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.stateHandler.HKStateData
import co.belrabex.hyperkyc.utils.stateHandler.LowMemoryStateHandler
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun LowMemoryStateHandler.retrieveFaceData(
    moduleId: String
): HyperKycData.FaceData = coroutineScope {

    val clazz = HyperKycData.FaceData::class.java

    logState(
        HyperLogger.Level.DEBUG,
        "retrieveState: called for ${clazz.canonicalName} with moduleId=[$moduleId]"
    )

    val stateFile = getStateFile(moduleId)

    if (!stateFile.exists()) {

        throwOnRetrievalFailure()
    }

    // A read or parse failure gives null instead of an exception, so the state is still deleted
    // and the missing model falls through to throwOnRetrievalFailure.
    val hvData = try {

        gson.fromJson(stateFile.readText(), HKStateData::class.java)

    } catch (e: Throwable) { null }

    logState(HyperLogger.Level.DEBUG, "retrieveState: hvData from file: $hvData")

    val model = runCatching {

        hvData?.let { state ->
            val (_, hvResponse, _, _) = state
            hvResponse?.let {
                // A result of another type becomes null through the safe cast rather than
                // throwing.
                HyperKycData.FaceData.from(gson, it) as? HyperKycData.FaceData
            }
        }

    }.onFailure { err ->
        logState(
            HyperLogger.Level.ERROR,
            "retrieveState: Unable to parse JSON for ${HyperKycData.FaceData::class.simpleName}. File: ${stateFile.name}",
            err
        )
    }.getOrNull()

    // Runs before the error check, so the saved state is cleared whether this call returns or
    // throws.
    deleteState()

    // A stored error wins even when a model was built, and the stored response is passed along
    // with it.
    if (hvData != null) {
        val hvError = hvData.hvError
        if (hvError != null) throw HSBridgeException(
            hvError,
            hvData.hvResponse
        )
    }

    model ?: throwOnRetrievalFailure()

}

// Inlined so that the first stack frame is the calling coroutine's, which gives the log tag.
@Suppress("NOTHING_TO_INLINE")
private inline fun CoroutineScope.logTag(): String {
    // The package prefix is dropped, so a.b.FooKt gives FooKt; the scope's class name, then "N/A",
    // are the fallbacks.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this.javaClass.canonicalName
        ?: "N/A"
    // Every ANON_CLASS_PATTERN match is removed from the tag.
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Log tags are limited to 23 characters before API 26
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}

// Logs to HyperLogger and, in debug builds of the SDK's own apps, to Logcat; errors skip the release check.
@Suppress("NOTHING_TO_INLINE")
private inline fun CoroutineScope.logState(
    level: HyperLogger.Level,
    message: String,
    error: Throwable? = null
) {
    // A non-null error message is appended on its own line; otherwise an empty string is added
    // after the trailing space.
    val extra = error?.localizedMessage?.let { "\n$it" } ?: ""
    HyperLogger.getInstance().log(level, "${logTag()} - $message $extra")
    val release = isRelease()
    if (level == HyperLogger.Level.ERROR || !release) {
        // The host package name is read by reflection; any failure yields an empty name, which
        // fails the check below, so nothing goes to Logcat.
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug() && packageName.contains("co.belrabex")) {
            // Levels other than ERROR are printed at DEBUG priority.
            val priority = if (level == HyperLogger.Level.ERROR) Log.ERROR else Log.DEBUG
            Log.println(priority, logTag(), "$message $extra")
        }
    }
}
