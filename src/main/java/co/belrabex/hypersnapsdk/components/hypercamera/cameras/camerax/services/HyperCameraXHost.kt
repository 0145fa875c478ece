/*
 * Defines the callbacks and values that a CameraX-based camera uses to talk to its owner: capture
 * results, preview frames, detected faces, picture size, maximum zoom and layout changes.
 * Subclasses supply the output directory and file name, and photoPath combines the two into the
 * file path.
 */
package co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.services

import androidx.camera.core.ImageProxy

import co.belrabex.hypersnapsdk.utils.HVLogUtils

import com.google.mlkit.vision.face.Face

import java.io.File

abstract class HyperCameraXHost {

    abstract fun onPictureTaken()
    abstract fun onPictureReady(data: ByteArray?)
    abstract fun onPictureFailed()
    abstract fun onPictureSaved(file: File)
    abstract fun onReady()
    abstract fun onNewPreviewFrame(imageProxy: ImageProxy)
    abstract fun onCameraFlipCallback()
    abstract fun onCamerasFound(numCams: Int)
    abstract val photoDirectory: File?
    abstract val photoFilename: String
    abstract val isShouldCaptureHighResolutionImage: Boolean
    abstract fun onViewDimensionChange(width: Int, height: Int)
    abstract fun showCrossHair(x: Float, y: Float, success: Boolean)
    abstract fun onFaceDetection(faces: Array<Face>?)
    abstract fun onPictureSizeSet(imageWidth: Int, imageHeight: Int)
    abstract fun zoomMaxLevel(maxLevel: Int)
    abstract fun onLayoutChange()
    abstract val previewMegapixels: Float
    abstract val pictureMegapixels: Float
    abstract val aspectRatio: Int

    val photoPath: File
        get() {
            HVLogUtils.d(TAG, "getPhotoPath() called")
            val dir = photoDirectory
            // The directory is created on every read, so it exists before a photo is written
            // there. When photoDirectory is null this step is skipped, and File(null, name)
            // resolves to the bare file name.
            dir?.mkdirs()
            return File(dir, photoFilename)
        }

    companion object {
        private const val TAG = "HyperCameraXHost"
    }
}
