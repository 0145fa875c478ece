/*
 * Checks that KYC steps survive Android rebuilding their screens. A face capture step and a
 * web-view step are started through the JavaScript bridge. Their screens and the workflow activity
 * are then recreated mid-step, and the step's result must still reach the page's script. The face
 * case also clears the capture SDK's config to mimic a lost process, and expects the config
 * rebuilt with the same UI colour. The last test drives LowMemoryStateHandler directly: it stores
 * document, browser and error states under keys and reads each one back.
 */
package co.belrabex.hyperkyc.utils.stateHandler

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import co.belrabex.hyperkyc.bridge
import co.belrabex.hyperkyc.core.hv.HSBridgeException
import co.belrabex.hyperkyc.core.hv.isHyperSnapSDKInitialised
import co.belrabex.hyperkyc.core.hv.models.HSUIConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.lastJs
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.waitUntil
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity
import co.belrabex.hyperkyc.webCore.ui.retrieveBrowserState
import co.belrabex.hyperkyc.webCore.ui.retrieveDocData
import co.belrabex.hyperkyc.webCoreIntent
import co.belrabex.hyperkyc.webRequest
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.HyperSnapSDKConfig
import co.belrabex.hypersnapsdk.activities.HVFaceActivity
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import com.a23.games.TestSupport
import com.a23.games.activity.HyperKYCActivity
import com.a23.games.communication.CommunicationHandler
import com.a23.stubs.BackendStandIn
import com.a23.stubs.GameServerStandIn
import com.a23.stubs.KycServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LowMemoryStateHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aFaceStepsStateAndTheUiConfigAreReadBackAfterTheWorkflowIsRecreated() {
        val image = folder.newFile("camera.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The 40×30 PNG is the picture the camera returns. The .faces file beside it holds one
        // line, which the capture screen takes as one face, so its capture button enables.
        folder.newFile("camera.png.faces").writeText("10,5,30,25\n")
        // The property is cleared at the end of the test; the web-view test uses the same pattern
        // for its port property.
        System.setProperty("camera.image", image.path)
        // This colour is the value that must come back after the config is lost and the workflow
        // recreated.
        HyperSnapSDK.getInstance().hyperSnapSDKConfig = HyperSnapSDKConfig(HSUIConfig(colors = HSUIConfig.Colors("#123456")))
        val controller = Robolectric.buildActivity(HKWebCoreActivity::class.java, webCoreIntent()).setup()
        controller.get().bridge.startFaceCapture("""{"moduleId":"selfie"}""")
        var started: Intent? = null
        // peekNextStartedActivityForResult leaves the request queued, so the next line can take it
        // and read its request code. The face screen's result is routed by that code later.
        waitUntil { shadowOf(controller.get()).peekNextStartedActivityForResult()?.also { started = it.intent } != null }
        val requestCode = shadowOf(controller.get()).nextStartedActivityForResult.requestCode

        // The process is lost while the face screen is open: the SDK's config goes, the workflow is recreated.
        HyperSnapSDK.getInstance().hyperSnapSDKConfig = null
        // The face screen is built from the saved intent after the config is gone, as Android
        // would restart it. recreate then rebuilds the workflow activity, which is expected to
        // restore the SDK config from its stored state.
        val face = Robolectric.buildActivity(HVFaceActivity::class.java, started).setup().get()
        controller.recreate()
        val web = controller.get()
        waitUntil { isHyperSnapSDKInitialised() }
        // Fails if the rebuilt config fell back to defaults instead of the colour set before the
        // loss.
        assertEquals("#123456", HyperSnapSDK.getInstance().hyperSnapSDKConfig!!.uiConfig!!.colors!!.animationPrimaryColor)

        waitUntil { face.captureButton.isEnabled }
        face.captureButton.performClick()
        waitUntil { face.isFinishing }
        // The result goes through the recreated activity's registry under the request code taken
        // before recreation. The registered launcher must therefore still answer to that code
        // after the rebuild.
        web.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, shadowOf(face).resultIntent)
        // The page should get a script naming the saved face_selfie.jpg capture.
        waitUntil({ web.lastJs }) { web.lastJs?.contains("face_selfie.jpg") == true }
        System.clearProperty("camera.image")
    }

    @Test
    fun aWebViewStepsResultReachesThePageAfterTheKycScreensAreRecreated() {
        val backend = BackendStandIn(RuntimeEnvironment.getApplication().getString(com.a23.games.R.string.signature_key))
        val gameServer = GameServerStandIn()
        val kycServer = KycServerStandIn(backend.kycAccessToken)
        try {
            // This sets up a logged-in player whose kyc_aadhar workflow is a web flow. The
            // hyperkyc.port property carries the KYC server's port to the KYC code.
            backend.addUser("Ravi", "9876543210", "secret1")
            kycServer.addWorkflow("kyc_aadhar", "web")
            System.setProperty("hyperkyc.port", kycServer.port().toString())
            TestSupport.pointAt(backend, gameServer)
            val lobby = TestSupport.login("9876543210", "secret1")
            CommunicationHandler.getInstance().openHyperKycActivity(lobby, "AADHAR", "")
            // The lobby's started intent opens the KYC screen, which launches the SDK for a
            // result. That intent starts HKMainActivity, which finishes after starting the web
            // core activity.
            val kyc = Robolectric.buildActivity(HyperKYCActivity::class.java, shadowOf(lobby).nextStartedActivity).setup().get()
            var sdk: Intent? = null
            waitUntil { shadowOf(kyc).nextStartedActivityForResult?.also { sdk = it.intent } != null }
            val main = Robolectric.buildActivity(HKMainActivity::class.java, sdk).setup().get()
            waitUntil { main.isFinishing }
            val controller = Robolectric.buildActivity(HKWebCoreActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            controller.get().bridge.startWebView("""{"moduleId":"consent","url":"${backend.baseUrl()}consent.html","redirectUrl":"https://done.example/"}""")
            var started: Intent? = null
            waitUntil { shadowOf(controller.get()).peekNextStartedActivityForResult()?.also { started = it.intent } != null }
            val requestCode = shadowOf(controller.get()).nextStartedActivityForResult.requestCode

            // Memory runs low while the step's page is open: both screens are recreated.
            val step = Robolectric.buildActivity(HKMainActivity::class.java, started).setup()
            // This is a lambda rather than a value, because recreate replaces the step activity
            // and its WebView. Each call must look the view up again.
            val page = { step.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView }
            // Recreation happens only after the consent page has begun loading in the step's
            // WebView.
            waitUntil { shadowOf(page()).lastLoadedUrl != null }
            step.recreate()
            controller.recreate()
            // The redirect under redirectUrl is fed to the rebuilt page's client. The step screen
            // should then finish with that URL as its result.
            shadowOf(page()).webViewClient.shouldOverrideUrlLoading(page(), webRequest("https://done.example/consent/yes"))
            waitUntil { step.get().isFinishing }
            val web = controller.get()
            web.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, shadowOf(step.get()).resultIntent)
            // The JSON data field must carry the full redirect URL, path included.
            waitUntil({ web.lastJs }) { web.lastJs?.contains("\"data\":\"https://done.example/consent/yes\"") == true }
        } finally {
            // Clearing the port and closing the three servers in finally keeps a failed test from
            // leaving them open for the next test.
            System.clearProperty("hyperkyc.port")
            kycServer.close()
            gameServer.close()
            backend.close()
        }
    }

    @Test
    fun documentAndBrowserDataAreReadOnceAndAStoredErrorComesBackAsItsException() = runBlocking {
        // The handler keeps each state as a file under the app's files directory, looked up by key
        // through getStateFile.
        val handler = LowMemoryStateHandler(RuntimeEnvironment.getApplication().filesDir)
        handler.storeState(HKStateData(hvResponse = HVResponse("/doc.jpg")), "doc")
        // retrieveDocData turns the stored HVResponse back into a response with the same image
        // URI.
        assertEquals("/doc.jpg", retrieveDocData(handler, "doc").imageUri)
        handler.storeState(HKStateData(webviewData = HyperKycData.WebviewData("raw")), "browser")
        assertEquals("raw", handler.retrieveBrowserState<HyperKycData.WebviewData>("browser").rawData)
        // Reading a key deletes its state file, so a stored state can be read only once.
        assertFalse(handler.getStateFile("browser").exists())

        // An error stored with a partial response comes back as an HSBridgeException that carries
        // both of them.
        handler.storeState(HKStateData(HVError(117, "low memory"), HVResponse("/partial.jpg")), "doc")
        try {
            retrieveDocData(handler, "doc")
            fail()
        } catch (e: HSBridgeException) {
            assertEquals(117, e.hvError.errorCode)
            assertEquals("/partial.jpg", e.hvResponse!!.imageUri)
        }
        // The first read consumed the doc key, so this second read finds nothing stored. It is
        // expected to fail with code 140 rather than replay the 117 error.
        try {
            retrieveDocData(handler, "doc")
            fail()
        } catch (e: HSBridgeException) {
            assertEquals(140, e.hvError.errorCode)
        }
    }
}
