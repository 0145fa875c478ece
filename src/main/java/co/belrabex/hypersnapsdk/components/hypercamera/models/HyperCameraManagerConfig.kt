/*
 * Holds the same settings as the CameraX config, plus a selector for which camera implementation
 * to use. The legacy camera is the default.
 */
package co.belrabex.hypersnapsdk.components.hypercamera.models

internal data class HyperCameraManagerConfig(
    val camera: HyperCameraSelector = HyperCameraSelector.LEGACY,
    val cameraPosition: HyperCameraPosition = HyperCameraPosition.BACK,
    val defaultZoom: HyperDefaultZoomConfig = HyperDefaultZoomConfig(),
    val hyperPreviewConfig: HyperPreviewConfig = HyperPreviewConfig()
)
