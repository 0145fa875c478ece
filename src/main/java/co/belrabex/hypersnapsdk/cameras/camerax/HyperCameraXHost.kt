/*
 * Declares what a host must supply to a CameraX camera: callbacks for capture results, preview
 * frames, face detections, zoom and layout events, plus megapixel, aspect and resolution settings.
 * Only photoPath is concrete, and it joins the subclass's directory and filename.
 */
package co.belrabex.hypersnapsdk.cameras.camerax

import androidx.camera.core.ImageProxy

import co.belrabex.hypersnapsdk.utils.HVLogUtils

import com.google.mlkit.vision.face.Face

import java.io.File

abstract class HyperCameraXHost {
  abstract val photoDirectory: File?
  abstract fun onCamerasFound(cameras: Int)
  abstract fun onPictureReady(data: ByteArray?)
  abstract fun onLayoutChange()
  abstract fun onReady()
  abstract fun onNewPreviewFrame(img: ImageProxy)
  abstract val previewMegapixels: Float

  abstract val pictureMegapixels: Float

  abstract fun onViewDimensionChange(width: Int, height: Int)

  abstract val isShouldCaptureHighResolutionImage: Boolean

  abstract val photoFilename: String
  abstract fun onFaceDetection(faces: Array<out Face>?)
  abstract fun zoomMaxLevel(zoomLevel: Int)
  abstract fun onCameraFlipCallback()
  abstract fun onPictureTaken()
  abstract val aspectRatio: Int
  abstract fun showCrossHair(x: Float, y: Float, success: Boolean)
  abstract fun onPictureFailed()
  abstract fun onPictureSaved(path: File)
  /**
   * Each read logs, creates the directory if it is missing, and returns a new File without
   * creating the file itself.
   */
  val photoPath: File
    get() {
      HVLogUtils.d(TAG, "getPhotoPath() called")
      val directory = photoDirectory
      // With a null directory, mkdirs is skipped and the File holds the bare filename.
      directory?.mkdirs()
      return File(directory, photoFilename)
    }

  companion object {
    private const val TAG = "HyperCameraXHost"
  }
}
