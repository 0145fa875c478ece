/*
 * Shows a camera preview with a capture button, and finishes with a state stored under the module
 * id. onCreate stores a HVError(3) state first and then opens the camera with the host. The host
 * enables the button on onReady and disables it on onPictureTaken. On onPictureSaved or
 * onPictureFailed it calls finishWith, which stores the new state over the first one and sets
 * RESULT_OK. The result Intent carries only the module id; the outcome itself is in the stored
 * state.
 */
package co.belrabex.hypersnapsdk.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.utils.stateHandler.HKStateData
import co.belrabex.hyperkyc.utils.stateHandler.LowMemoryStateHandler
import co.belrabex.hypersnapsdk.R
import co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.services.HyperCameraXHost
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import com.a23.stubs.CameraStandIn
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.launch
import java.io.File

/**
 * Document (and barcode) capture: the camera preview and a capture button. Its result (or error)
 * is stored for the module; a screen left before a picture leaves HVError(3) stored.
 */
class HVDocsActivity : AppCompatActivity() {
    private val camera = CameraStandIn()
    /**
     * Lazy, so filesDir is read only once the activity is attached to its context; a plain field
     * initializer would run before that.
     */
    private val stateHandler by lazy { LowMemoryStateHandler(filesDir) }
    private lateinit var moduleId: String
    private lateinit var preview: ImageView
    /**
     * Set in onCreate; the host's callbacks use it, so they must not arrive before onCreate has
     * built it.
     */
    lateinit var captureButton: Button

    private val host = object : HyperCameraXHost() {
        override val photoDirectory get() = File(filesDir, "hv/captures")
        // A getter, so it reads moduleId at capture time, after onCreate has set it. For example,
        // type "pan" and module "m1" give doc_pan_m1.jpg; a missing extra is written as null.
        override val photoFilename get() = "doc_${intent.getStringExtra(EXTRA_DOCUMENT_TYPE)}_$moduleId.jpg"
        override val isShouldCaptureHighResolutionImage = true
        override val previewMegapixels = 1f
        override val pictureMegapixels = 8f
        override val aspectRatio = 0
        override fun onCamerasFound(numCams: Int) {}
        override fun onPictureReady(data: ByteArray?) {}
        override fun onLayoutChange() {}
        override fun onViewDimensionChange(width: Int, height: Int) {}
        override fun zoomMaxLevel(maxLevel: Int) {}
        override fun onCameraFlipCallback() {}
        override fun showCrossHair(x: Float, y: Float, success: Boolean) {}
        override fun onFaceDetection(faces: Array<Face>?) {}
        override fun onPictureSizeSet(imageWidth: Int, imageHeight: Int) {}
        // The button starts disabled, and this is the only place that enables it.
        override fun onReady() {
            captureButton.isEnabled = true
        }
        override fun onNewPreviewFrame(imageProxy: ImageProxy) {
            // Copies the remaining bytes of the first plane and decodes them as an encoded image.
            // The proxy is closed after decoding so the camera can deliver the next frame.
            val buffer = imageProxy.planes[0].buffer
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            preview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            imageProxy.close()
        }
        // Stays disabled until finishWith ends the screen, so a second tap cannot start another
        // capture.
        override fun onPictureTaken() {
            captureButton.isEnabled = false
        }
        override fun onPictureFailed() = finishWith(HKStateData(hvError = HVError(2, "Picture could not be taken")))
        override fun onPictureSaved(file: File) = finishWith(HKStateData(hvResponse = HVResponse(file.path)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the launching Intent has no module id.
        moduleId = intent.getStringExtra(HKMainActivity.EXTRA_MODULE_ID)!!
        // Set first, so leaving before a capture still returns the module id, with
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED, Intent().putExtra(HKMainActivity.EXTRA_MODULE_ID, moduleId))
        preview = ImageView(this)
        captureButton = Button(this).apply {
            setText(R.string.hk_capture)
            isEnabled = false
            setOnClickListener { camera.takePicture(host) }
        }
        setContentView(FrameLayout(this).apply {
            addView(preview, FrameLayout.LayoutParams(-1, -1))
            addView(captureButton, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
        lifecycleScope.launch {
            // Runs only on a fresh start and before camera.open, so the default state exists
            // before any callback can store a result; on recreation the stored state is left as it
            // is.
            if (savedInstanceState == null) stateHandler.storeState(HKStateData(HVError(3, null)), moduleId)
            camera.open(host)
        }
    }

    /**
     * Stores the state, then sets RESULT_OK and finishes, in that order in one coroutine, so the
     * result is returned only after the state is written.
     */
    private fun finishWith(state: HKStateData) {
        lifecycleScope.launch {
            stateHandler.storeState(state, moduleId)
            setResult(RESULT_OK, Intent().putExtra(HKMainActivity.EXTRA_MODULE_ID, moduleId))
            finish()
        }
    }

    companion object {
        const val EXTRA_DOCUMENT_TYPE = "documentType"
    }
}
