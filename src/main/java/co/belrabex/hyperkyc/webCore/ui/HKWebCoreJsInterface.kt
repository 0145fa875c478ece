/*
 * Exposes the workflow page's step calls to native code. Each method parses the page's JSON into a
 * map and builds the step's WorkflowUIState on the JavaBridge thread, so a missing or non-string
 * field throws before anything is scheduled. The step then runs on the main thread, launched in
 * lifecycleScope for suspending calls or posted with runOnUiThread for the others.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The workflow page's bridge (window.HyperKycBridge). Each call takes the step's module info as
 * JSON ({"moduleId": ..., and the step's own fields}); its data comes back through
 * HKWebCoreActivity.sendNativeModuleData. Calls arrive on the JavaBridge thread and run on the main one.
 */
class HKWebCoreJsInterface(private val activity: HKWebCoreActivity) {
    private val gson = Gson()

    /**
     * In an untyped map Gson reads every JSON number as a Double, hence the Number cast for
     * errorCode in finish.
     */
    private fun moduleInfo(json: String): Map<String, Any> = gson.fromJson(json, HKWebCoreActivityParseModuleInfoToMap2().type)

    /**
     * Throws when the field is missing or is not a string.
     */
    private fun Map<String, Any>.field(name: String) = get(name) as String

    private fun onMain(block: suspend HKWebCoreActivity.() -> Unit) {
        // Launched in lifecycleScope, so the work is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.block() }
    }

    @JavascriptInterface
    fun startFaceCapture(moduleInfo: String) {
        val state = WorkflowUIState.FaceCapture(moduleInfo(moduleInfo).field("moduleId"))
        onMain { startFaceFlowFromJs(state) }
    }

    @JavascriptInterface
    fun startDocCapture(moduleInfo: String) {
        val info = moduleInfo(moduleInfo)
        val state = WorkflowUIState.DocCapture(info.field("moduleId"), info.field("documentType"))
        onMain { startDocFlowFromJs(state) }
    }

    @JavascriptInterface
    fun startBarcodeCapture(moduleInfo: String) {
        val state = WorkflowUIState.BarcodeCapture(moduleInfo(moduleInfo).field("moduleId"))
        onMain { startBarcodeFlowFromJs(state) }
    }

    @JavascriptInterface
    fun startNFC(moduleInfo: String) {
        val state = WorkflowUIState.NFCReader(moduleInfo(moduleInfo).field("moduleId"))
        // Posted with runOnUiThread instead of onMain because the activity call it makes is not
        // suspending.
        activity.runOnUiThread { activity.startNfcFromJs(state) }
    }

    @JavascriptInterface
    fun startWebView(moduleInfo: String) {
        val info = moduleInfo(moduleInfo)
        val state = WorkflowUIState.WebView(info.field("moduleId"), info.field("url"), info.field("redirectUrl"))
        onMain { startWebViewFromJs(state) }
    }

    @JavascriptInterface
    fun openBrowser(moduleInfo: String) {
        val info = moduleInfo(moduleInfo)
        activity.runOnUiThread { activity.launchBrowser(info.field("moduleId"), info.field("url")) }
    }

    /** Ends the workflow: {"status": ..., "errorCode": ..., "errorMessage": ..., "results": {...}}. */
    @JavascriptInterface
    fun finish(result: String) {
        val info = moduleInfo(result)
        @Suppress("UNCHECKED_CAST")
        val results = (info["results"] as Map<String, Any>?)?.mapValues { it.value.toString() }
        activity.runOnUiThread {
            activity.finishWithResultStep(info["status"] as String?, (info["errorCode"] as Number?)?.toInt(), info["errorMessage"] as String?, results)
        }
    }
}
