/*
 * Runs the face, document and barcode capture screens from the web bridge and checks what reaches
 * the page. Before each test, camera.image points at a 40×30 PNG, and an SDK config with no UI
 * config is set. captureFromJs waits for the web activity to start a screen for a result, builds
 * that screen and records its intent. returnToWeb uses the recorded intent to hand the screen's
 * result back once it finishes.
 */
package co.belrabex.hypersnapsdk.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import co.belrabex.hyperkyc.bridge
import co.belrabex.hyperkyc.lastJs
import co.belrabex.hyperkyc.waitUntil
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity
import co.belrabex.hyperkyc.webCoreIntent
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.HyperSnapSDKConfig
import co.belrabex.hypersnapsdk.views.TextureBlackOverlay
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CaptureScreensTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var image: File
    private val web by lazy { Robolectric.buildActivity(HKWebCoreActivity::class.java, webCoreIntent()).setup().get() }

    @Before
    fun camera() {
        image = folder.newFile("camera.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.image", image.path)
        HyperSnapSDK.getInstance().hyperSnapSDKConfig = HyperSnapSDKConfig(null)
    }

    @After
    fun clear() {
        System.clearProperty("camera.image")
    }

    /**
     * The screen type is a reified parameter so that the started intent builds the right activity
     * class.
     */
    private inline fun <reified A : Activity> captureFromJs(start: () -> Unit): A {
        start()
        var started: Intent? = null
        waitUntil { shadowOf(web).nextStartedActivityForResult?.intent?.also { started = it } != null }
        val screen = Robolectric.buildActivity(A::class.java, started).setup().get()
        return screen.also { intents[it] = started!! }
    }

    /**
     * Maps each capture screen to the intent that started it. receiveResult needs that intent to
     * match the pending request.
     */
    private val intents = HashMap<Activity, Intent>()

    private fun returnToWeb(screen: Activity) {
        // Waiting for the screen to finish makes its result code and data final before they are
        // passed on.
        waitUntil { screen.isFinishing }
        shadowOf(web).receiveResult(intents[screen], shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun theFaceScreenTakesItsPictureWhenOneFaceIsSeenAndThePageGetsIt() {
        // One line in the .faces file makes the screen see one face, which enables capture.
        File(image.path + ".faces").writeText("10,5,30,25\n")
        val face = captureFromJs<HVFaceActivity> { web.bridge.startFaceCapture("""{"moduleId":"selfie"}""") }
        waitUntil { face.captureButton.isEnabled }
        val root = face.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The overlay must be the first child of the screen's root view.
        assertTrue(root.getChildAt(0) is TextureBlackOverlay)

        face.captureButton.performClick()
        returnToWeb(face)
        waitUntil({ web.lastJs }) { web.lastJs?.contains("faceCount") == true }
        // The face data reaches the page as a JSON string nested inside the script, so its quotes
        // arrive backslash-escaped.
        assertTrue(web.lastJs!!.contains("\\\"faceCount\\\":1"))
        val saved = File(face.filesDir, "hv/captures/face_selfie.jpg")
        // The saved capture holds the camera image's bytes unchanged, despite its .jpg name.
        assertArrayEquals(image.readBytes(), saved.readBytes())
    }

    @Test
    fun withoutAFaceNoPictureCanBeTakenAndLeavingSendsAnError() {
        val face = captureFromJs<HVFaceActivity> { web.bridge.startFaceCapture("""{"moduleId":"selfie"}""") }
        // With no .faces file, the main looper is drained so detection has run, and the button
        // must still be disabled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(face.captureButton.isEnabled)
        // Finishing without a capture sends error code 3 to the page.
        face.finish()
        returnToWeb(face)
        waitUntil { web.lastJs?.contains("\"errorCode\":3") == true }
    }

    @Test
    fun theDocumentAndBarcodeScreensSendTheirPictures() {
        val doc = captureFromJs<HVDocsActivity> { web.bridge.startDocCapture("""{"moduleId":"id1","documentType":"pan"}""") }
        waitUntil { doc.captureButton.isEnabled }
        doc.captureButton.performClick()
        returnToWeb(doc)
        // Capture files are named after the step: doc_, then the documentType, then the moduleId,
        // here doc_pan_id1.jpg. The barcode step uses doc_barcode_ followed by its moduleId.
        waitUntil { web.lastJs?.contains("doc_pan_id1.jpg") == true }

        val barcode = captureFromJs<HVDocsActivity> { web.bridge.startBarcodeCapture("""{"moduleId":"code"}""") }
        waitUntil { barcode.captureButton.isEnabled }
        barcode.captureButton.performClick()
        returnToWeb(barcode)
        waitUntil { web.lastJs?.contains("doc_barcode_code.jpg") == true }
    }
}
