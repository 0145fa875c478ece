/*
 * Hosts the web workflow page and runs the native steps it asks for. Calls from the page come in
 * through HKWebCoreJsInterface. Capture steps and the WebView step run as separate activities;
 * their results come back through the launchers, which read the step's stored state by module id
 * and send it to the page with sendNativeModuleData. The browser step instead waits for
 * onNewIntent, the redirect, or onResume, a return without one. pendingBrowserModuleId tracks
 * which step is waiting and is saved across recreation. The page ends the workflow by calling
 * finish.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import co.belrabex.hyperkyc.core.hv.HSBridgeException
import co.belrabex.hyperkyc.core.hv.isHyperSnapSDKInitialised
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.stateHandler.LowMemoryStateHandler
import co.belrabex.hyperkyc.webCore.models.WebViewNativeResponse
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.HyperSnapSDKConfig
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import co.belrabex.hypersnapsdk.activities.HVFaceActivity
import co.belrabex.hypersnapsdk.utils.onDefault
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Survives recreation, so the state handler and config persist; onCreate still sets hyperKycConfig
 * each time.
 */
class WebCoreVM(app: Application) : AndroidViewModel(app) {
    val lowMemoryStateHandler = LowMemoryStateHandler(app.filesDir)
    var hyperKycConfig: HyperKycConfig? = null

    /** The call that hands the workflow's config to the page's SDK. */
    suspend fun initWebSDKJS(): String = onDefault { "window.HyperKycWeb && HyperKycWeb.init(${Gson().toJson(hyperKycConfig)});" }
}

/**
 * Runs a web workflow: its page (EXTRA_URL) drives the steps through the JS bridge
 * ([HKWebCoreJsInterface], window.HyperKycBridge) and gets each step's data back through
 * window.HyperKycWeb.onNativeData.
 */
class HKWebCoreActivity : AppCompatActivity() {
    val webCoreVM: WebCoreVM by viewModels { viewModelFactory { initializer { WebCoreVM(application) } } }
    var webView: WebView? = null
    lateinit var hyperKycConfig: HyperKycConfig
    private val gson = Gson()
    /**
     * Module id of a browser step that was launched but not yet answered; the next onNewIntent or
     * onResume clears it, so the step is reported only once.
     */
    private var pendingBrowserModuleId: String? = null

    /**
     * Launchers are fields because they must be registered before the activity starts; each one
     * ignores a result that carries no module id.
     */
    private val faceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onStepResult(result) { webCoreVM.lowMemoryStateHandler.retrieveFaceData(it) }
    }
    private val docLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onStepResult(result) { retrieveDocData(webCoreVM.lowMemoryStateHandler, it) }
    }
    /**
     * The WebView step's data is read as browser state, through stateId like the browser step.
     */
    private val webViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val moduleId = result.data?.getStringExtra(HKMainActivity.EXTRA_MODULE_ID) ?: return@registerForActivityResult
        lifecycleScope.launch {
            try {
                sendWebViewData(this@HKWebCoreActivity, webCoreVM.lowMemoryStateHandler.retrieveBrowserState<HyperKycData.WebviewData>(stateId(moduleId)))
            } catch (e: HSBridgeException) {
                sendError(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hyperKycConfig = intent.getSerializableExtra(HKMainActivity.EXTRA_CONFIG) as HyperKycConfig
        webCoreVM.hyperKycConfig = hyperKycConfig
        webCoreVM.lowMemoryStateHandler.isActivityRecreated = savedInstanceState != null
        // Restores a browser step that was still pending when the activity was destroyed.
        pendingBrowserModuleId = savedInstanceState?.getString(STATE_BROWSER_MODULE)
        // After process death the SDK singleton has no config, so the UI config saved before the
        // last capture launch is restored; a failed read is ignored.
        if (savedInstanceState != null && !isHyperSnapSDKInitialised()) {
            lifecycleScope.launch {
                runCatching { webCoreVM.lowMemoryStateHandler.retrieveUIConfig() }
                    .onSuccess { HyperSnapSDK.getInstance().hyperSnapSDKConfig = HyperSnapSDKConfig(it) }
            }
        }
        val view = WebView(this)
        webView = view
        setContentView(view)
        view.settings.javaScriptEnabled = true
        // Added before loadUrl, so window.HyperKycBridge exists on the first page.
        view.addJavascriptInterface(HKWebCoreJsInterface(this), "HyperKycBridge")
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs after every finished load, reloads included, so HyperKycWeb.init is called
                // again each time.
                lifecycleScope.launch { view.evaluateJavascript(initWebSDKJsScript(), null) }
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
                // Returning true tells WebView the app handled the render crash, so the app
                // process is not killed.
                lifecycleScope.launch { reloadWebViewOnRenderProcessGone() }
                return true
            }
        }
        // A missing EXTRA_URL throws here.
        view.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_BROWSER_MODULE, pendingBrowserModuleId)
    }

    /** The browser step came back through its redirect, whose URI is the step's data. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent with a data URI, while a browser step is pending, counts. The id is
        // cleared first so that the onResume that follows does not report the step again.
        val data = intent.dataString ?: return
        val moduleId = pendingBrowserModuleId ?: return
        pendingBrowserModuleId = null
        lifecycleScope.launch {
            storeRawWebData(data, moduleId)
            sendBrowserState(moduleId)
        }
    }

    /** Back from the browser without its redirect: the stored launch state (an error) goes to the page. */
    override fun onResume() {
        super.onResume()
        // Reached only on a return without the redirect, since onNewIntent would already have
        // cleared the id.
        val moduleId = pendingBrowserModuleId ?: return
        pendingBrowserModuleId = null
        lifecycleScope.launch { sendBrowserState(moduleId) }
    }

    /**
     * Sends whatever the browser step left under its state id: the redirect data stored by
     * onNewIntent, or else the launch state; an HSBridgeException from the read goes to the page
     * as an error.
     */
    private suspend fun sendBrowserState(moduleId: String) {
        try {
            sendRawWebData(webCoreVM.lowMemoryStateHandler.retrieveBrowserState<HyperKycData.WebviewData>(stateId(moduleId)).rawData)
        } catch (e: HSBridgeException) {
            sendError(e)
        }
    }

    /**
     * A recreated screen (the web-view step's or this one) stores its step's state in the shared
     * file (storeState's isOOMState), which is read without a module id.
     */
    private suspend fun stateId(moduleId: String) = moduleId.takeUnless { webCoreVM.lowMemoryStateHandler.getStateFile(null).exists() }

    /**
     * Order matters: the launch state is stored and the id is set before the browser opens, so a
     * return without a redirect still has something to report. If any step throws, the id is
     * cleared and the error goes to handleBrowserError.
     */
    fun launchBrowser(moduleId: String, url: String) {
        lifecycleScope.launch {
            try {
                storeBrowserLauncherState(moduleId)
                pendingBrowserModuleId = moduleId
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                sendBrowserLauncherResponse()
            } catch (e: Exception) {
                pendingBrowserModuleId = null
                handleBrowserError(e, this)
            }
        }
    }

    fun sendNativeModuleData(response: WebViewNativeResponse) {
        // The response is inlined as a JSON object literal; the && guard skips the call when the
        // page defines no HyperKycWeb.
        val script = "window.HyperKycWeb && HyperKycWeb.onNativeData(${gson.toJson(response)});"
        // Posted to the UI thread because callers may be on other threads.
        runOnUiThread { webView?.evaluateJavascript(script, null) }
    }

    /**
     * A null status becomes "error". The result goes out with RESULT_OK, which reaches the
     * Contract's caller through the forwarded result request when HKMainActivity started this
     * activity.
     */
    fun finish(status: String?, errorCode: Int?, errorMessage: String?, resultsMap: Map<String, String>?, transactionId: String?) {
        val result = HyperKycResult(status ?: "error", errorCode, errorMessage, resultsMap?.let(::HashMap), transactionId)
        setResult(RESULT_OK, Intent().putExtra(HKMainActivity.EXTRA_RESULT, result))
        super.finish()
    }

    /**
     * A coroutine cancellation gives null, meaning nothing to report. Any other error maps to
     * BROWSER_ERROR_CODE with its message or, when that is null, its class name, e.g. an
     * ActivityNotFoundException with no message gives (2, "ActivityNotFoundException").
     */
    fun extractBrowserErrorDetails(error: Throwable): Pair<Int, String?>? =
        if (error is CancellationException) null else BROWSER_ERROR_CODE to (error.message ?: error.javaClass.simpleName)

    suspend fun waitForHyperSnapSDKInit() = SDK_INIT_POLL_MS.waitForHyperSnapSDKInit()

    suspend fun startFaceFlow(faceUiState: WorkflowUIState.FaceCapture) {
        // The UI config is saved before the capture screen opens, so a recreated activity can
        // restore it in onCreate.
        storeUIConfig()
        faceLauncher.launch(Intent(this, HVFaceActivity::class.java).putExtra(HKMainActivity.EXTRA_MODULE_ID, faceUiState.moduleId))
    }

    suspend fun startDocFlow(docUiState: WorkflowUIState.DocCapture) = startDocCapture(docUiState.moduleId, docUiState.documentType)

    /**
     * Barcode capture reuses the document screen with documentType "barcode", and its result comes
     * back through docLauncher.
     */
    suspend fun startBarcodeFlow(barcodeUiState: WorkflowUIState.BarcodeCapture) = startDocCapture(barcodeUiState.moduleId, "barcode")

    private suspend fun startDocCapture(moduleId: String, documentType: String) {
        storeUIConfig()
        docLauncher.launch(
            Intent(this, HVDocsActivity::class.java)
                .putExtra(HKMainActivity.EXTRA_MODULE_ID, moduleId)
                .putExtra(HVDocsActivity.EXTRA_DOCUMENT_TYPE, documentType)
        )
    }

    /** Reads one NFC tag and sends its id (hex) to the page. */
    fun startNFCFlow(nfcUiState: WorkflowUIState.NFCReader) {
        val adapter = NfcAdapter.getDefaultAdapter(this)
        // With no NFC hardware, or with NFC turned off, the page gets NFC_ERROR_CODE at once.
        if (adapter == null || !adapter.isEnabled) {
            sendNativeModuleData(WebViewNativeResponse(errorCode = NFC_ERROR_CODE, errorMessage = "NFC is not available for ${nfcUiState.moduleId}"))
            return
        }
        // Reader mode holds only while this activity is resumed; the callback turns it off at the
        // first tag, so only one id is sent.
        adapter.enableReaderMode(this, { tag ->
            adapter.disableReaderMode(this)
            // Each id byte becomes two lowercase hex digits, e.g. bytes 0x04 0xA1 give "04a1".
            sendRawWebData(tag.id.joinToString("") { "%02x".format(it) })
        }, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B, null)
    }

    suspend fun startWebViewModule(webViewUiState: WorkflowUIState.WebView) {
        webViewLauncher.launch(Intent(this, HKMainActivity::class.java).putExtra(HKMainActivity.EXTRA_WEBVIEW_MODULE, webViewUiState))
    }

    private suspend fun storeUIConfig() {
        // Nothing is stored when the SDK has no config or its config has no uiConfig.
        HyperSnapSDK.getInstance().hyperSnapSDKConfig?.uiConfig?.let { webCoreVM.lowMemoryStateHandler.storeUIConfig(it) }
    }

    /**
     * The step's data goes to the page as a JSON string in the data field; only an
     * HSBridgeException is sent back as an error, and other exceptions propagate.
     */
    private fun onStepResult(result: ActivityResult, retrieve: suspend kotlinx.coroutines.CoroutineScope.(String) -> HyperKycData) {
        val moduleId = result.data?.getStringExtra(HKMainActivity.EXTRA_MODULE_ID) ?: return
        lifecycleScope.launch {
            try {
                sendNativeModuleData(WebViewNativeResponse(gson.toJson(retrieve(moduleId))))
            } catch (e: HSBridgeException) {
                sendError(e)
            }
        }
    }

    private fun sendError(e: HSBridgeException) =
        sendNativeModuleData(WebViewNativeResponse(errorCode = e.hvError.errorCode, errorMessage = e.hvError.errorMessage))

    companion object {
        const val EXTRA_URL = "workflowUrl"
        private const val STATE_BROWSER_MODULE = "browserModuleId"
        private const val SDK_INIT_POLL_MS = 100L
        // Browser and NFC failures report the same code, 2.
        private const val BROWSER_ERROR_CODE = 2
        private const val NFC_ERROR_CODE = 2
    }
}
