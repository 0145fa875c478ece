package co.belrabex.hyperkyc.webCore.ui

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.CoroutineScope

internal suspend fun HKWebCoreActivity.handleBrowserError(
    exception: Throwable,
    lifecycle: CoroutineScope?
) {
    // Exceptions without extractable details return here, so nothing is logged or sent.
    val (errorCode, errorMsg) = extractBrowserErrorDetails(exception) ?: return

    val logMessage = "handleBrowserError(): errorCode = $errorCode, errorMsg = $errorMsg"
    HyperLogger.getInstance().log(
        HyperLogger.Level.ERROR,
        "${logTag(lifecycle)} - $logMessage "
    )

    isRelease()
    // Package name of the hosting application, or empty if it can't be resolved
    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
    }.getOrDefault("")
    // Console output happens only in debug builds whose host package contains co.belrabex.
    if (isDebug() && packageName.contains("co.belrabex")) {
        Log.println(Log.ERROR, logTag(lifecycle), "$logMessage ")
    }

    // Reached only when details were extracted; forwards code and message to the web side.
    sendNativeModuleData(
        WebViewNativeResponse(
            errorMessage = errorMsg,
            errorCode = errorCode
        )
    )
}

// Log tag from the calling class name, cut to 23 characters before Android O
private fun logTag(scope: CoroutineScope?): String {
    // The first frame is this function's own class, so the fallbacks apply only to an empty stack
    // trace.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: scope?.javaClass?.canonicalName
        ?: "N/A"
    // Removes every ANON_CLASS_PATTERN match from the tag.
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}
