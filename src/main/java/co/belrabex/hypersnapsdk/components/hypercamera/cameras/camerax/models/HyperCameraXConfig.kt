/*
 * Holds the lens position, default zoom and preview settings for the CameraX camera, defaulting to
 * the back camera with zoom turned off.
 */
package co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.models

import co.belrabex.hypersnapsdk.components.hypercamera.models.HyperCameraPosition
import co.belrabex.hypersnapsdk.components.hypercamera.models.HyperDefaultZoomConfig
import co.belrabex.hypersnapsdk.components.hypercamera.models.HyperPreviewConfig

internal data class HyperCameraXConfig(
    val cameraPosition: HyperCameraPosition = HyperCameraPosition.BACK,
    val defaultZoom: HyperDefaultZoomConfig = HyperDefaultZoomConfig(),
    val hyperPreviewConfig: HyperPreviewConfig = HyperPreviewConfig()
)
