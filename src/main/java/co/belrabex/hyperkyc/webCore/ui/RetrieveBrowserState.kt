/*
 * Provides logging helpers and reads back webview state that a LowMemoryStateHandler saved to a
 * file. retrieveBrowserState runs on the IO dispatcher: it reads the state file for the module,
 * parses it with gson into HKStateData, takes its fourth component as the requested type and
 * deletes the state. A stored hvError is raised as HSBridgeException before the missing-data
 * check. A missing file or missing data goes to throwOnRetrievalFailure.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log tag taken from the calling class, falling back to the receiver's class name.
 * Anonymous-class suffixes are stripped and the tag is cut to 23 chars below API 26.
 */
internal inline fun Any?.logTag(): String {
    // The function is inline, so the first stack frame belongs to the caller, and that class's
    // simple name becomes the tag.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this?.javaClass?.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Below API 26 logcat tags are limited to 23 characters, so a 30-character name keeps only its
    // first 23.
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}

/**
 * Sends the message to HyperLogger and, in debug builds of the SDK's own apps, to logcat.
 * With [skipInRelease] the logcat part is left out in release builds.
 */
internal inline fun Any?.logState(
    level: HyperLogger.Level,
    priority: Int,
    message: String?,
    throwable: Throwable? = null,
    skipInRelease: Boolean = true
) {
    HyperLogger.getInstance().log(
        level,
        "${logTag()} - ${message ?: "null "} ${throwable?.localizedMessage?.let { "\n$it" } ?: ""}"
    )
    // The HyperLogger entry is always written; only the logcat copy is skipped in release builds.
    if (isRelease() && skipInRelease) return
    // Reads the package name through reflection, and any failure gives an empty name, which fails
    // the package check below.
    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
    }.getOrDefault("")
    if (isDebug() && packageName.contains("co.belrabex")) {
        Log.println(
            priority,
            logTag(),
            "${message ?: "null "} ${throwable?.localizedMessage?.let { "\n$it" } ?: ""}"
        )
    }
}

@Suppress("ThrowingExceptionsWithoutMessageOrCause")
internal suspend inline fun <reified T : HyperKycData.WebviewData> LowMemoryStateHandler.retrieveBrowserState(
    moduleId: String?
) = withContext(Dispatchers.IO) {
    logState(
        HyperLogger.Level.DEBUG,
        Log.DEBUG,
        "retrieveState: called for ${T::class.java.canonicalName} with moduleId=[$moduleId]"
    )

    val browserStateFile = getStateFile(moduleId)

    if (!browserStateFile.exists()) {
        this@retrieveBrowserState.throwOnRetrievalFailure()
    }

    // Unreadable or malformed JSON yields null rather than an exception.
    val browserStateData = runCatching {
        gson.fromJson(
            browserStateFile.readText(),
            HKStateData::class.java
        )
    }.getOrNull()

    logState(HyperLogger.Level.DEBUG, Log.DEBUG, "retrieveState: hvData from file: $browserStateData")

    val browserData = runCatching {
        browserStateData?.run {
            // Destructuring takes the fourth component of HKStateData as the payload.
            val (_, _, _, data) = this
            // A safe cast gives null when the stored payload is a different WebviewData subtype.
            data as? T
        }
    }.onFailure { throwable ->
        logState(
            HyperLogger.Level.ERROR,
            Log.ERROR,
            "retrieveState: Unable to parse JSON for ${T::class.simpleName}. File: ${browserStateFile.name}",
            throwable,
            skipInRelease = false
        )
    }.getOrNull()

    // Runs before the hvError and null-data checks, so the saved state is removed even when those
    // raise an error.
    deleteState()

    // A stored hvError is checked first, so it wins over missing or mistyped data.
    browserStateData?.hvError?.let { hvError ->
        throw HSBridgeException(hvError, browserStateData.hvResponse)
    }

    if (browserData == null) {
        this@retrieveBrowserState.throwOnRetrievalFailure()
    }

    browserData
}
