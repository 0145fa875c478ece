/*
 * Restores face-capture state that LowMemoryStateHandler saved to a file and returns it as the
 * requested FaceData subtype, logging each step. retrieveFaceState reads the module's state file
 * and parses it into HKStateData, then converts the saved response to T. It deletes the stored
 * state and then either throws or returns the result. The logging helpers always write to
 * HyperLogger and copy the message to Logcat only in debug builds whose package name matches.
 */
package co.belrabex.hyperkyc.ui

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

@PublishedApi
internal suspend inline fun <reified T : HyperKycData.FaceData> CoroutineScope.retrieveFaceState(
    stateHandler: LowMemoryStateHandler,
    moduleId: String
): T? {
    logStateDebug("retrieveState: called for ${T::class.java.canonicalName} with moduleId=[$moduleId]")
    val stateFile = stateHandler.getStateFile(moduleId)

    // A missing file goes straight to the handler's failure path, before any read is attempted.
    if (!stateFile.exists()) {
        stateHandler.throwOnRetrievalFailure()
    }

    // Unreadable or malformed JSON becomes null here instead of throwing.
    val hkStateData = kotlin.runCatching {
        stateHandler.gson.fromJson(stateFile.readText(), HKStateData::class.java)
    }.getOrNull()
    logStateDebug("retrieveState: hvData from file: $hkStateData")

    val hvState = kotlin.runCatching {
        // A response that is not of type T fails the safe cast and becomes null, so asking for the
        // wrong subtype ends in the retrieval-failure branch below.
        hkStateData?.let { (_, hvResponse, hvError, _) ->
            hvResponse?.let { HyperKycData.FaceData.from(stateHandler.gson, it) as? T }
        }
    }.onFailure {
        logStateError(
            "retrieveState: Unable to parse JSON for ${T::class.simpleName}. File:" +
                " ${stateFile.name}",
            it
        )
    }.getOrNull()

    // deleteState runs before either throw below, so it happens on the success path and on both
    // failure paths.
    stateHandler.deleteState()

    when {
        // A saved error wins even if a response was also parsed: with both present,
        // HSBridgeException is thrown rather than the state being returned.
        hkStateData?.hvError != null -> {
            throw HSBridgeException(
                hvError = hkStateData.hvError,
                hvResponse = hkStateData.hvResponse
            )
        }
        hvState == null -> {
            stateHandler.throwOnRetrievalFailure()
        }
    }
    return hvState
}

/**
 * Builds the log tag from the calling class name (or the scope's class), without anonymous
 * class suffixes, capped at 23 characters below API 26.
 */
@PublishedApi
internal inline fun CoroutineScope.stateLogTag(): String {
    // The top frame of a fresh Throwable is the function this inline code ended up in, so the tag
    // names the caller's class rather than this file.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this.javaClass.canonicalName
        ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}

/** Package name of the running application, read through AppGlobals; empty if unavailable. */
@PublishedApi
internal fun currentPackageName(): String = kotlin.runCatching {
    // Any reflection failure or failed cast falls back to the default below.
    val application = Class.forName("android.app.AppGlobals")
        .getMethod("getInitialApplication")
        .invoke(null) as Application
    application.packageName
}.getOrDefault("")

@PublishedApi
internal inline fun CoroutineScope.logStateDebug(message: String) {
    HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${stateLogTag()} - $message ")
    if (!isRelease()) {
        val packageName = currentPackageName()
        if (isDebug() && packageName.contains("co.belrabex")) {
            Log.println(Log.DEBUG, stateLogTag(), "$message ")
        }
    }
}

@PublishedApi
internal inline fun CoroutineScope.logStateError(message: String, throwable: Throwable) {
    // Empty when the throwable has no message, otherwise the message on its own line.
    val details = throwable.localizedMessage?.let { "\n$it" } ?: ""
    HyperLogger.getInstance().log(HyperLogger.Level.ERROR, "${stateLogTag()} - $message $details")
    isRelease()
    val packageName = currentPackageName()
    if (isDebug() && packageName.contains("co.belrabex")) {
        Log.println(Log.ERROR, stateLogTag(), "$message $details")
    }
}
