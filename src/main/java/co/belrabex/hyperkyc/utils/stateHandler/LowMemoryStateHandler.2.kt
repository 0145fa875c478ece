package co.belrabex.hyperkyc.utils.stateHandler

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.core.hv.HSBridgeException
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps module state in files so that it can be read back after the calling activity is recreated.
 */

internal class LowMemoryStateHandler : ActivityStateHandler {

  /**
   * This function retrieves the data of type [T] saved for [moduleId] & returns it. The state file is deleted afterwards.
   *
   * @param moduleId Any String which is used as part of File name & calling function to uniquely identify the data.
   * If SDK is killed & result is returned in the newly launched instance of calling activity, calling activity has to use the same value for this
   * to read the data.
   * @throws [HSBridgeException] in case the saved state holds an error
   */
  internal suspend inline fun <reified T> retrieveState(
    moduleId: String
  ): T? = withContext(Dispatchers.IO) {
    logToHyperLogger(HyperLogger.Level.DEBUG, "retrieveState: called for ${T::class.java.canonicalName} with moduleId=[$moduleId]")
    if (!isRelease()) {
      printToConsole(Log.DEBUG, "retrieveState: called for ${T::class.java.canonicalName} with moduleId=[$moduleId]")
    }
    val stateFile = getStateFile(moduleId)
    if (!stateFile.exists()) {
      throwOnRetrievalFailure()
    }
    // An unreadable or malformed file gives null here instead of throwing.
    val hvData: HKStateData? = kotlin.runCatching {
      stateFile.readText().let {
        gson.fromJson(it, HKStateData::class.java)
      }
    }.getOrNull()
    logToHyperLogger(HyperLogger.Level.DEBUG, "retrieveState: hvData from file: $hvData")
    if (!isRelease()) {
      printToConsole(Log.DEBUG, "retrieveState: hvData from file: $hvData")
    }

    // A payload of another type yields null rather than a cast exception and ends in the retrieval
    // failure below.
    val parsedData = kotlin.runCatching { hvData?.let { (_, _, data) -> data as? T } }.onFailure {
      val errorMessage = "retrieveState: Unable to parse JSON for ${T::class.simpleName}. File: ${stateFile.name}"
      val reason = it.localizedMessage?.let { message -> "\n$message" } ?: ""
      logToHyperLogger(HyperLogger.Level.ERROR, errorMessage, reason)
      printToConsole(Log.ERROR, errorMessage, reason)
    }.getOrNull()

    // The state file is removed before any saved error or retrieval failure is thrown, so every
    // outcome past this point consumes it.
    deleteState()

    // A saved error is thrown even when data is present, and takes precedence over a missing or
    // mismatched payload.
    hvData?.let { data ->
      data.hvError?.let {
        throw HSBridgeException(it, data.hvResponse)
      }
    }

    if (parsedData == null) {
      throwOnRetrievalFailure()
    }
    parsedData
  }
}

/**
 * Tag from the calling class name, falling back to the receiver's class name.
 * Anonymous class suffixes are stripped and the tag is cut to 23 chars below API 26.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.logTag(): String {
  // The function is inlined, so the first stack frame belongs to the calling class, not to this
  // file.
  var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
    ?: this?.javaClass?.canonicalName ?: "N/A"
  val matcher = ANON_CLASS_PATTERN.matcher(tag)
  if (matcher.find()) {
    tag = matcher.replaceAll("")
  }
  // Below API 26 logcat rejects tags longer than 23 characters, so a 30-character class name is
  // cut to its first 23.
  return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.logToHyperLogger(level: HyperLogger.Level, message: String?, suffix: String = "") {
  HyperLogger.getInstance().log(level, "${logTag()} - ${message ?: "null "} $suffix")
}

/** Prints to logcat only in debug builds of apps whose package contains "co.belrabex". */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.printToConsole(priority: Int, message: String?, suffix: String = "") {
  // Any reflection failure falls back to a default, so this lookup never throws to the caller.
  val packageName = kotlin.runCatching {
    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application).packageName
  }.getOrDefault("")
  if (isDebug() && packageName.contains("co.belrabex")) {
    Log.println(priority, logTag(), "${message ?: "null "} $suffix")
  }
}
