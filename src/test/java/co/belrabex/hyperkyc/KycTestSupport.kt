package co.belrabex.hyperkyc

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreJsInterface
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds (the SDK's calls run on IO threads and come back to it). */
fun waitUntil(what: () -> Any? = { null }, cond: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("condition not reached: ${what()}")
}

fun kycConfig() = HyperKycConfig("token", "wf", "tx1")

fun webCoreIntent(url: String = "http://127.0.0.1/v1/web/wf"): Intent =
    Intent(RuntimeEnvironment.getApplication(), HKWebCoreActivity::class.java)
        .putExtra(HKMainActivity.EXTRA_CONFIG, kycConfig())
        .putExtra(HKWebCoreActivity.EXTRA_URL, url)

val HKWebCoreActivity.bridge get() = shadowOf(webView).getJavascriptInterface("HyperKycBridge") as HKWebCoreJsInterface

val HKWebCoreActivity.lastJs: String? get() = shadowOf(webView).lastEvaluatedJavascript

/** A page's request to load url (main frame, GET), as a WebViewClient gets it. */
fun webRequest(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
