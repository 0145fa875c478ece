package co.belrabex.hypersnapsdk.components.hypercamera.models

/**
 * Chooses the camera implementation; the manager config defaults to LEGACY.
 */
internal enum class HyperCameraSelector {
    LEGACY,
    CAMERAX
}
