/*
 * Holds the activity that runs a workflow for HyperKyc.Contract, and the view model that makes its
 * HTTP calls. onCreate either runs a single WebView step, when the intent carries
 * EXTRA_WEBVIEW_MODULE, or reads EXTRA_CONFIG and starts the workflow. The workflow JSON sets the
 * capture SDK's UI config, and its type decides between forwarding to HKWebCoreActivity and making
 * one API call whose verdict becomes the HyperKycResult. A network failure shows the error view,
 * whose retry button reruns the failed step. hyperKycConfig and loader are set only on the
 * workflow path.
 */
package co.belrabex.hyperkyc.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import co.belrabex.hyperkyc.core.hv.models.HSUIConfig
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.stateHandler.LowMemoryStateHandler
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.HyperSnapSDKConfig
import co.belrabex.hypersnapsdk.R
import co.belrabex.hypersnapsdk.utils.onIO
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Talks to the verification server (R.string.hyperkyc_host, R.integer.hyperkyc_port; the system property hyperkyc.port overrides the port). */
class MainVM(app: Application) : AndroidViewModel(app) {
    /**
     * Built on the app's files directory; each onCreate path sets its isActivityRecreated before
     * any step state is stored or read.
     */
    val lowMemoryStateHandler = LowMemoryStateHandler(app.filesDir)

    fun resolve(url: String): String {
        // Integer.getInteger falls back to the resource value when the property is unset or not a
        // number.
        val port = Integer.getInteger("hyperkyc.port", getApplication<Application>().resources.getInteger(R.integer.hyperkyc_port))
        return URL(URL("http://${getApplication<Application>().getString(R.string.hyperkyc_host)}:$port"), url).toString()
    }

    /**
     * No body is passed, so request sends a GET.
     */
    suspend fun fetchWorkflow(config: HyperKycConfig) = request(resolve("/v1/workflows/${config.workflowId}"), config, null)

    /**
     * JSONObject.put drops the transactionId key when the config's transactionId is null.
     */
    suspend fun callApi(url: String, config: HyperKycConfig) =
        request(url, config, JSONObject().put("transactionId", config.transactionId).put("inputs", JSONObject(config.inputs)))

    /**
     * Every request carries the access token as a header, empty when the config has none, and the
     * reply is parsed as one JSON object.
     */
    private suspend fun request(url: String, config: HyperKycConfig, body: JSONObject?): JSONObject = onIO {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("accessToken", config.accessToken.orEmpty())
            if (body != null) {
                // Setting doOutput makes HttpURLConnection send a POST instead of its default GET.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            // Any status other than 200, other 2xx codes included, becomes an IOException, which
            // callers turn into the retry screen; a reply that isn't a JSON object throws
            // JSONException on the next line instead.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode} from $url")
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Runs on success and failure alike, so the connection is released either way.
            connection.disconnect()
        }
    }
}

/**
 * Runs a workflow for HyperKyc.Contract: fetches it, hands web workflows to HKWebCoreActivity and
 * runs API steps itself. Started with EXTRA_WEBVIEW_MODULE it runs one WebView step for HKWebCoreActivity.
 */
class HKMainActivity : AppCompatActivity() {
    /**
     * Built through a factory because MainVM takes the Application; the view model survives
     * recreation, and so does its state handler.
     */
    val mainVM: MainVM by viewModels { viewModelFactory { initializer { MainVM(application) } } }
    private lateinit var hyperKycConfig: HyperKycConfig
    private lateinit var loader: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated the activity.
        mainVM.lowMemoryStateHandler.isActivityRecreated = savedInstanceState != null
        // This path returns before hyperKycConfig and loader are set, so nothing reached from it
        // may touch them.
        val webViewModule = intent.getSerializableExtra(EXTRA_WEBVIEW_MODULE) as? WorkflowUIState.WebView
        if (webViewModule != null) {
            runWebViewModule(webViewModule, savedInstanceState == null)
            return
        }
        hyperKycConfig = intent.getSerializableExtra(EXTRA_CONFIG) as HyperKycConfig
        setContentView(R.layout.hk_activity_main)
        loader = findViewById<LottieAnimationView>(R.id.hk_loader)!!
        lifecycleScope.launch { startWorkflowFromViews() }
    }

    fun loadBackground(image: String?) {
        // A null image clears the view; otherwise Coil loads the image from the given string.
        findViewById<ImageView>(R.id.hk_background)!!.apply { if (image == null) setImageDrawable(null) else load(image) }
    }

    suspend fun startWorkflow() {
        showLoading()
        // On a fetch failure the retry screen is shown and this run ends; retry calls
        // startWorkflowFromViews.
        val workflow = try {
            mainVM.fetchWorkflow(hyperKycConfig)
        } catch (e: IOException) {
            showFailure(e) { startWorkflowFromViews() }
            return
        }
        // uiConfig is optional; without it the SDK still gets a non-null config, so
        // isHyperSnapSDKInitialised reports true.
        val uiConfig = workflow.optJSONObject("uiConfig")?.let { Gson().fromJson(it.toString(), HSUIConfig::class.java) }
        HyperSnapSDK.getInstance().hyperSnapSDKConfig = HyperSnapSDKConfig(uiConfig)
        showLoading()
        // getString throws JSONException when type is missing, and any type other than "web" runs
        // as a single API step.
        if (workflow.getString("type") == "web") {
            startActivity(
                Intent(this, HKWebCoreActivity::class.java)
                    .putExtra(EXTRA_CONFIG, hyperKycConfig)
                    .putExtra(HKWebCoreActivity.EXTRA_URL, mainVM.resolve(workflow.getString("url")))
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            )
            finish()
        } else {
            startApiFlow(WorkflowUIState.ApiCall(workflow.getString("moduleId"), mainVM.resolve(workflow.getString("url"))), false)
        }
    }

    /**
     * The verdict's status becomes the result status and its optional details become the map, e.g.
     * {"status":"auto_approved","details":{"score":0.9}} gives auto_approved with {score=0.9}.
     */
    suspend fun startApiFlow(apiFlowUIState: WorkflowUIState.ApiCall, isRestart: Boolean) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "HKMainActivity - startApiFlow: ${apiFlowUIState.moduleId}, restart=$isRestart")
        showLoading()
        val verdict = try {
            mainVM.callApi(apiFlowUIState.url, hyperKycConfig)
        } catch (e: IOException) {
            showFailure(e) { restartApiFlow(apiFlowUIState) }
            return
        }
        // getString turns each detail value into text, and the map is copied into a HashMap, a
        // Serializable type, for the Intent extra.
        val details = verdict.optJSONObject("details")?.let { d -> HashMap(d.keys().asSequence().associateWith { d.getString(it) }) }
        // RESULT_OK is set for every verdict, auto_declined included; the Contract reads only the
        // extra.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, HyperKycResult(verdict.getString("status"), details = details, transactionId = hyperKycConfig.transactionId)))
        finish()
    }

    /**
     * Needs loader, so it may run only after onCreate's workflow path has set it.
     */
    private fun showLoading() {
        findViewById<View>(R.id.hk_error)!!.visibility = View.GONE
        loader.visibility = View.VISIBLE
        applyLoadingBackground(loader)
    }

    private fun showFailure(error: Exception, retry: suspend () -> Unit) {
        HyperLogger.getInstance().log(HyperLogger.Level.ERROR, "HKMainActivity - step failed: ${error.message}")
        loader.visibility = View.GONE
        findViewById<View>(R.id.hk_error)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.hk_error_message)!!.text = error.message
        // Each failure replaces the listener, so the button reruns only the latest failed step,
        // through retryModuleFailure in a new coroutine.
        findViewById<Button>(R.id.hk_retry)!!.setOnClickListener { lifecycleScope.launch { retryModuleFailure(retry) } }
    }

    /** Shows the step's page until it goes to its redirect URL, whose address is the step's data. */
    private fun runWebViewModule(state: WorkflowUIState.WebView, firstStart: Boolean) {
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Navigations outside the redirect prefix load as usual; the first URL starting
                // with redirectUrl is stopped (true) and stored whole as the step's WebviewData.
                if (!url.startsWith(state.redirectUrl)) return false
                lifecycleScope.launch {
                    storeWebviewState(HyperKycData.WebviewData(url), state.moduleId)
                    // The module id lets HKWebCoreActivity's webViewLauncher find the stored
                    // state.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_MODULE_ID, state.moduleId))
                    finish()
                }
                return true
            }
        }
        // Set before loading, so leaving the page early still returns the module id, with
        // RESULT_CANCELED; a redirect replaces this with RESULT_OK.
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_MODULE_ID, state.moduleId))
        // The failed state is written before the page loads, ahead of any redirect, and a
        // recreated activity skips it to keep what was stored.
        lifecycleScope.launch {
            // Left before a result (or the process ended), the step reads back as failed.
            if (firstStart) storeFailedState(state.moduleId)
            webView.loadUrl(state.url)
        }
    }

    /**
     * Extra keys shared with HyperKyc.Contract and HKWebCoreActivity; both sides must use the same
     * strings.
     */
    companion object {
        const val EXTRA_CONFIG = "hyperKycConfig"
        const val EXTRA_RESULT = "hyperKycResult"
        const val EXTRA_WEBVIEW_MODULE = "webViewModule"
        const val EXTRA_MODULE_ID = "moduleId"
    }
}
