/*
 * Drives HKWebCoreActivity through its JavaScript bridge and checks what the page receives back as
 * script. This covers the workflow config after load, a web-view step's redirect, NFC tag ids,
 * browser redirects and error codes, and the final result intent. Because the controller is lazy,
 * each test builds a fresh activity on its first use of web.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.view.ViewGroup
import android.webkit.WebView
import co.belrabex.hyperkyc.bridge
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.lastJs
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.waitUntil
import co.belrabex.hyperkyc.webCoreIntent
import co.belrabex.hyperkyc.webRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class HKWebCoreActivityTest {
    private val controller by lazy { Robolectric.buildActivity(HKWebCoreActivity::class.java, webCoreIntent()).setup() }
    private val web by lazy { controller.get() }

    @Test
    fun thePageGetsTheConfigAndAWebViewStepsRedirectBackThenFinishes() {
        assertEquals("http://127.0.0.1/v1/web/wf", shadowOf(web.webView).lastLoadedUrl)
        // The workflow page loads at creation. The init script with the transaction id is injected
        // only after onPageFinished is reported.
        shadowOf(web.webView).webViewClient.onPageFinished(web.webView, "http://127.0.0.1/v1/web/wf")
        waitUntil { web.lastJs?.contains("HyperKycWeb.init") == true }
        assertTrue(web.lastJs!!.contains("\"transactionId\":\"tx1\""))

        web.bridge.startWebView("""{"moduleId":"consent","url":"http://127.0.0.1/consent","redirectUrl":"https://done.example/"}""")
        var started: Intent? = null
        // The step runs in an HKMainActivity started for a result. Its intent is kept so that
        // receiveResult can route the answer back.
        waitUntil { shadowOf(web).nextStartedActivityForResult?.intent?.also { started = it } != null }
        val module = Robolectric.buildActivity(HKMainActivity::class.java, started).setup().get()
        val page = module.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        waitUntil { shadowOf(page).lastLoadedUrl == "http://127.0.0.1/consent" }
        // A URL under the step's redirectUrl is intercepted, and the client returns true instead
        // of loading it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, webRequest("https://done.example/consent/yes")))
        waitUntil { module.isFinishing }
        // Hands the step's result code and data to the web activity, as if the step screen had
        // returned.
        shadowOf(web).receiveResult(started, shadowOf(module).resultCode, shadowOf(module).resultIntent)
        waitUntil { web.lastJs?.contains("\"data\":\"https://done.example/consent/yes\"") == true }

        // finish takes the page's status and results and puts them into a HyperKycResult extra,
        // together with the transaction id from the init config.
        web.bridge.finish("""{"status":"needs_review","results":{"docType":"aadhaar"}}""")
        waitUntil { web.isFinishing }
        val result = shadowOf(web).resultIntent.getSerializableExtra(HKMainActivity.EXTRA_RESULT) as HyperKycResult
        assertEquals("needs_review", result.status)
        assertEquals("tx1", result.transactionId)
        assertEquals("aadhaar", result.details!!["docType"])
    }

    @Test
    fun anNfcStepSendsTheTagIdAndReportsAMissingReader() {
        // NFC hardware is made present but the adapter disabled, so the first start must report
        // that NFC is unavailable for the module id.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(web.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(web)
        shadowOf(adapter).setEnabled(false)
        web.bridge.startNFC("""{"moduleId":"nfc"}""")
        waitUntil { web.lastJs?.contains("NFC is not available for nfc") == true }

        shadowOf(adapter).setEnabled(true)
        web.bridge.startNFC("""{"moduleId":"nfc"}""")
        // Once the adapter is enabled, the step puts it into reader mode to wait for a tag.
        waitUntil { shadowOf(adapter).isInReaderMode }
        val tag = ShadowNfcAdapter.createMockTag()
        shadowOf(adapter).dispatchTagDiscovered(tag)
        // The page should get the tag id as lowercase hex, two digits per byte. Formatter treats a
        // Byte as unsigned here, so a byte of -1 gives ff.
        val id = tag.id.joinToString("") { "%02x".format(it) }
        waitUntil { web.lastJs?.contains("\"data\":\"$id\"") == true }
    }

    @Test
    fun theBrowserStepOpensItsUrlAndSendsItsRedirectBack() {
        web.bridge.openBrowser("""{"moduleId":"digilocker","url":"https://id.example/start"}""")
        // The bridge reports browserLaunched once it has started the VIEW intent carrying the URL.
        waitUntil { web.lastJs?.contains("\"browserLaunched\":true") == true }
        assertEquals("https://id.example/start", shadowOf(web).nextStartedActivity.dataString)

        // The browser comes back through a new intent, and its data URI is passed to the page
        // unchanged.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hyperkyc://browser-result/ok")))
        waitUntil { web.lastJs?.contains("\"data\":\"hyperkyc://browser-result/ok\"") == true }
    }

    @Test
    fun aBrowserLeftWithoutItsRedirectOrThatCannotOpenSendsAnError() {
        web.bridge.openBrowser("""{"moduleId":"digilocker","url":"https://id.example/start"}""")
        waitUntil { web.lastJs?.contains("\"browserLaunched\":true") == true }
        // Coming back to the activity without a redirect intent is expected to send error code 3.
        controller.pause().resume()
        waitUntil { web.lastJs?.contains("\"errorCode\":3") == true }

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when nothing
        // resolves the intent. The bridge is expected to report that as error code 2.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        web.bridge.openBrowser("""{"moduleId":"digilocker","url":"https://id.example/start"}""")
        waitUntil { web.lastJs?.contains("\"errorCode\":2") == true }
    }

    @Test
    fun aLostRenderProcessReloadsThePage() {
        shadowOf(web.webView).webViewClient.onRenderProcessGone(web.webView, null)
        // A lost render process should trigger exactly one reload.
        waitUntil { shadowOf(web.webView).reloadInvocations == 1 }
    }
}
