package co.belrabex.hyperkyc.utils.stateHandler

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.core.hv.HSBridgeException
import co.belrabex.hyperkyc.core.hv.models.HSUIConfig
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hypersnapsdk.utils.onIO
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hypersnapsdk.objects.HVError
import com.google.gson.Gson
import java.io.File

/**
 * A class to handle storing and retrieving state data for a low memory scenario.
 * It provides methods to store and retrieve state data for different modules and processes.
 *
 * @property filesDir The directory where files are stored.
 *
 * @constructor Creates an instance of LowMemoryStateHandler.
 */
class LowMemoryStateHandler(private val filesDir: File) {

    /**
     * Deletes all stored result data files.
     */
    suspend fun deleteState() {
        onIO {
            logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "deleteState: called")
            if (resultDataDir.exists()) {
                // Only direct children are removed; a null listing deletes nothing, and delete
                // results are ignored.
                resultDataDir.listFiles()?.forEach { file ->
                    file.delete()
                }
            }
        }
    }

    /**
     * Deletes all files in the result state directory.
     */
    private fun deleteStateDir() {
        if (resultStateDir.exists()) {
            resultStateDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    /**
     * Returns the state file for the given module ID.
     *
     * @param moduleId The ID of the module for which state file is to be retrieved.
     * @return The state file for the given module ID.
     */
    suspend fun getStateFile(moduleId: String?): File = onIO {
        // A null moduleId maps to the shared hv_data.json, the same file storeState writes when
        // isOOMState is set.
        if (moduleId == null) hvDataFile else File(resultDataDir, "$moduleId.json")
    }

    /**
     * Throws an exception if unable to retrieve state from file.
     */
    @Throws(HSBridgeException::class)
    fun throwOnRetrievalFailure(): Nothing {
        logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "throwOnRetrievalFailure: called")
        throw HSBridgeException(
            HVError(140, "Failed to retrieve state from file")
        )
    }

    /**
     * Retrieves the state for the given module ID of the given type.
     *
     * @param moduleId The ID of the module for which state is to be retrieved.
     * @return The state for the given module ID.
     * @throws HSBridgeException If unable to retrieve state from file.
     */
    internal suspend inline fun <reified Response> retrieveState(moduleId: String?): Response = onIO {
        logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "retrieveState: called for ${Response::class.java.canonicalName} with moduleId=[$moduleId]")
        val stateFile = getStateFile(moduleId)

        if (!stateFile.exists()) throwOnRetrievalFailure()

        // An unreadable or malformed file yields null here instead of throwing, and the call ends
        // in throwOnRetrievalFailure.
        val hvData = runCatching { gson.fromJson(stateFile.readText(), HKStateData::class.java) }.getOrNull()
        logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "retrieveState: hvData from file: $hvData")

        val response = runCatching {
            // A null moduleResponse, or one that is not a Response, becomes null and leads to the
            // retrieval failure after cleanup.
            hvData?.let { (_, moduleResponse, _, _) -> moduleResponse as Response }
        }.onFailure { error ->
            logMessage(
                HyperLogger.Level.ERROR,
                Log.ERROR,
                "retrieveState: Unable to parse JSON for ${Response::class.simpleName}. File: ${stateFile.name}",
                error
            )
        }.getOrNull()

        // Every file in the result directory is removed before any stored error is thrown, so the
        // state is consumed only once and a saved error is not replayed on the next call.
        deleteState()

        if (hvData != null) {
            val hvError = hvData.hvError
            // A stored error takes priority over a stored response and is rethrown with that
            // response attached.
            if (hvError != null) throw HSBridgeException(hvError, hvData.hvResponse)
        }

        response ?: throwOnRetrievalFailure()
    }

    /**
     * use to store data for a given module
     */
    internal suspend fun storeState(data: HKStateData, moduleId: String?, isOOMState: Boolean = false) {
        onIO {
            // With isOOMState the moduleId is ignored, so every OOM write replaces the single
            // hv_data.json.
            val stateFile = if (isOOMState) hvDataFile else getStateFile(moduleId)
            stateFile.writeText(gson.toJson(data))
        }
    }

    /**
     * use to retrieve stored data
     */
    internal suspend fun retrieveUIConfig(): HSUIConfig {
        return onIO {
            if (uiConfigFile.exists().not()) {
                throw Exception("UI config file not found")
            }

            logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "retrieveUIConfig() called")
            runCatching {
                val config = gson.fromJson(uiConfigFile.readText(), HSUIConfig::class.java)
                // The config file lives in resultStateDir, so it is deleted only after it parses,
                // and a second call finds no file.
                deleteStateDir()
                config
            }.getOrElse { error ->
                logMessage(
                    HyperLogger.Level.ERROR,
                    Log.ERROR,
                    "unable to retrieve UI config from file",
                    error
                )
                throw Exception("Unable to retrieve UI config from file")
            }
        }
    }

    internal suspend fun storeUIConfig(uiConfig: HSUIConfig): Result<Unit> = onIO {

        val configJson = gson.toJson(uiConfig, HSUIConfig::class.java)
        logMessage(HyperLogger.Level.DEBUG, Log.DEBUG, "storeUIConfig() called")

        runCatching {
            // The directory is cleared before writing so only the new config remains; a failure
            // comes back in the Result and is not thrown.
            deleteStateDir()
            uiConfigFile.writeBytes(configJson.toByteArray())
        }.onFailure { error ->
            logMessage(
                HyperLogger.Level.ERROR,
                Log.ERROR,
                "failed saving UI config to file",
                error
            )
        }
    }

    /**
     * The first access creates the directory, so the exists() checks above only fail when mkdirs
     * failed.
     */
    private val resultStateDir by lazy {
        File(filesDir, "/hv/hyperSnapResultState/").also { file ->
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    private val resultDataDir by lazy {
        File(filesDir, "hv/sdkResult").also { file ->
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    private val uiConfigFile by lazy { File(resultStateDir, "hk_ui_config.json") }

    private val hvDataFile by lazy {
        File(resultDataDir, "hv_data.json")
    }

    var isActivityRecreated: Boolean = false

    var isWebViewIntentRedirection: Boolean = false

    val gson = Gson()

    /**
     * Logs to HyperLogger and, on debug builds of belrabex apps, to Logcat.
     * Inlined so that the tag is taken from the calling class.
     */
    internal inline fun Any.logMessage(
        logLevel: HyperLogger.Level,
        priority: Int,
        message: String,
        error: Throwable? = null
    ) {
        val tag = tagOf(Throwable().stackTrace)
        val details = if (error == null) "" else error.localizedMessage?.let { "\n$it" }.orEmpty()
        HyperLogger.getInstance().log(logLevel, "$tag - $message $details")
        val releaseBuild = isRelease()
        // error logs reach Logcat regardless of the release flag
        if ((logLevel == HyperLogger.Level.ERROR || !releaseBuild) && isDebug() && packageName().contains("co.belrabex"))
            Log.println(priority, tag, "$message $details")
    }

    private fun Any.tagOf(stackTrace: Array<StackTraceElement>): String {
        return (stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: javaClass.canonicalName ?: "N/A")
            .replace(ANON_CLASS_PATTERN.toRegex(), "").let { tag ->
                return@let if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag.substring(
                    startIndex = 0, endIndex = 23
                ) else tag
            }
    }

    /**
     * Any reflection failure returns an empty package name, which keeps output off Logcat.
     */
    private fun Any.packageName(): String = runCatching {
        ((Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null)) as Application).packageName
    }.getOrDefault("")

}
