/*
 * Shows the camera preview inside a TextureBlackOverlay and lets a picture be taken only while
 * face detection reports exactly one face. onCreate stores a HVError(3) state for the module and
 * then opens the camera with the host. onFaceDetection keeps faceCount and the button in step with
 * each detection. onPictureSaved and onPictureFailed go through finishWith, which overwrites the
 * stored state and sets RESULT_OK. A saved response carries the picture path and the face count
 * from the last detection.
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
import co.belrabex.hypersnapsdk.cameras.camerax.HyperCameraXHost
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import co.belrabex.hypersnapsdk.views.TextureBlackOverlay
import com.a23.stubs.CameraStandIn
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.launch
import java.io.File

/**
 * Face capture: the camera preview inside TextureBlackOverlay's circle; the picture can be taken
 * while exactly one face is seen. Its result (or error) is stored for the module; a screen left
 * before a picture leaves HVError(3) stored.
 */
class HVFaceActivity : AppCompatActivity() {
    private val camera = CameraStandIn()
    private val stateHandler by lazy { LowMemoryStateHandler(filesDir) }
    private lateinit var moduleId: String
    private lateinit var preview: ImageView
    lateinit var captureButton: Button
    /**
     * Written by each detection callback and read by onPictureSaved, so the response carries the
     * count from the last detection before the save.
     */
    private var faceCount = 0

    private val host = object : HyperCameraXHost() {
        override val photoDirectory get() = File(filesDir, "hv/captures")
        // The name depends only on the module id, so every capture for the same module gets the
        // same file name.
        override val photoFilename get() = "face_$moduleId.jpg"
        override val isShouldCaptureHighResolutionImage = false
        override val previewMegapixels = 1f
        override val pictureMegapixels = 2f
        override val aspectRatio = 0
        override fun onCamerasFound(cameras: Int) {}
        override fun onPictureReady(data: ByteArray?) {}
        override fun onLayoutChange() {}
        // Readiness does not enable the button here; only onFaceDetection does.
        override fun onReady() {}
        override fun onViewDimensionChange(width: Int, height: Int) {}
        override fun zoomMaxLevel(zoomLevel: Int) {}
        override fun onCameraFlipCallback() {}
        override fun showCrossHair(x: Float, y: Float, success: Boolean) {}
        override fun onNewPreviewFrame(img: ImageProxy) {
            val buffer = img.planes[0].buffer
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            preview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            img.close()
        }
        override fun onFaceDetection(faces: Array<out Face>?) {
            // Null faces count as zero. For example, two faces give faceCount 2 and a disabled
            // button, while one face enables it.
            faceCount = faces?.size ?: 0
            captureButton.isEnabled = faceCount == 1
            // Only a single face is used; the centre of its bounding box goes to this host's
            // showCrossHair, which does nothing.
            faces?.singleOrNull()?.boundingBox?.let { showCrossHair(it.exactCenterX(), it.exactCenterY(), true) }
        }
        // A later detection of exactly one face turns the button back on, even while the save is
        // still running.
        override fun onPictureTaken() {
            captureButton.isEnabled = false
        }
        override fun onPictureFailed() = finishWith(HKStateData(hvError = HVError(2, "Picture could not be taken")))
        // The count stored is faceCount as it stood when the save finished.
        override fun onPictureSaved(path: File) = finishWith(HKStateData(hvResponse = HVResponse(path.path, faceCount)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleId = intent.getStringExtra(HKMainActivity.EXTRA_MODULE_ID)!!
        // Set first, so leaving before a capture still returns the module id, with
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED, Intent().putExtra(HKMainActivity.EXTRA_MODULE_ID, moduleId))
        val overlay = TextureBlackOverlay(this)
        preview = ImageView(this)
        // The preview is a child of the overlay, and the overlay fills the screen beneath the
        // button.
        overlay.addView(preview, FrameLayout.LayoutParams(-1, -1))
        captureButton = Button(this).apply {
            setText(R.string.hk_capture)
            isEnabled = false
            setOnClickListener { camera.takePicture(host) }
        }
        setContentView(FrameLayout(this).apply {
            addView(overlay, FrameLayout.LayoutParams(-1, -1))
            addView(captureButton, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
        lifecycleScope.launch {
            // Runs only on a fresh start and before camera.open, so the default state is in place
            // before any callback can store a result.
            if (savedInstanceState == null) stateHandler.storeState(HKStateData(HVError(3, null)), moduleId)
            camera.open(host)
        }
    }

    /**
     * Stores the state, then sets RESULT_OK and finishes, in one coroutine, so the result is
     * returned only after the state is written.
     */
    private fun finishWith(state: HKStateData) {
        lifecycleScope.launch {
            stateHandler.storeState(state, moduleId)
            setResult(RESULT_OK, Intent().putExtra(HKMainActivity.EXTRA_MODULE_ID, moduleId))
            finish()
        }
    }
}
