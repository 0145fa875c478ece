/*
 * Restores a document result saved for a module. retrieveDocData reads the handler's state file
 * and parses it into HKStateData with the handler's Gson. It turns the stored response into
 * DocData, deletes the saved state, then rethrows a saved error, fails through the handler or
 * returns the data. Two private helpers log each step to HyperLogger, and to logcat in debug
 * builds of apps whose package starts with co.belrabex.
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

// Tag from the calling frame's class, anonymous-class suffixes removed, cut to 23 chars before API 26
private inline fun CoroutineScope.logTag(): String {
    // Because the function is inline, the Throwable is created in the caller's body, so the first
    // frame names the calling class.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: javaClass.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) tag = matcher.replaceAll("")
    // Log tags are limited to 23 characters before API 26.
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}

// Logs to HyperLogger; also to logcat in debug builds of the SDK's own apps (errors even when isRelease)
private inline fun CoroutineScope.logState(
    level: HyperLogger.Level, priority: Int, message: String, throwable: Throwable? = null
) {
    HyperLogger.getInstance().log(
        level, "${logTag()} - $message ${throwable?.localizedMessage?.let { "\n$it" } ?: ""}"
    )
    if (!isRelease() || priority == Log.ERROR) {
        // Any failure of the reflective lookup gives an empty package name, so the prefix check
        // below fails.
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug() && packageName.startsWith("co.belrabex")) {
            val tag = logTag()
            Log.println(
                priority, tag, "$message ${throwable?.localizedMessage?.let { "\n$it" } ?: ""}"
            )
        }
    }
}

internal suspend fun CoroutineScope.retrieveDocData(
    handler: LowMemoryStateHandler, moduleId: String
): HyperKycData.DocData {
    val methodName = "retrieveState"
    logState(
        HyperLogger.Level.DEBUG, Log.DEBUG,
        "$methodName: called for ${HyperKycData.DocData::class.java.canonicalName} with moduleId=[$moduleId]"
    )
    val file = handler.getStateFile(moduleId)
    // throwOnRetrievalFailure must return Nothing, since the final return needs a non-null data.
    if (!file.exists()) handler.throwOnRetrievalFailure()
    // An unreadable or malformed file gives a null hvData instead of an exception.
    val hvData = runCatching {
        handler.gson.fromJson(file.readText(), HKStateData::class.java)
    }.getOrNull()
    logState(HyperLogger.Level.DEBUG, Log.DEBUG, "$methodName: hvData from file: $hvData")
    var err: Throwable? = null
    val data = try {
        // A null state or a null response leaves data null without recording an error.
        hvData?.let { (_, hvResponse, _, _) ->
            hvResponse?.let {
                HyperKycData.DocData.from(handler.gson, "", it) as? HyperKycData.DocData
            }
        }
    } catch (t: Throwable) {
        err = t
        null
    }
    if (err != null) {
        logState(
            HyperLogger.Level.ERROR, Log.ERROR,
            "$methodName: Unable to parse JSON for ${HyperKycData.DocData::class.simpleName}. File: ${file.name}",
            err
        )
    }
    // The state is deleted before any throw, so a saved result can be retrieved only once.
    handler.deleteState()
    // A saved error takes precedence over any parsed data.
    hvData?.hvError?.let { throw HSBridgeException(it, hvData.hvResponse) }
    if (data == null) handler.throwOnRetrievalFailure()
    return data
}
