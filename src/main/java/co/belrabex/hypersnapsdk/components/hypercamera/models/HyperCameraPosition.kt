package co.belrabex.hypersnapsdk.components.hypercamera.models

/**
 * Selects the front- or back-facing lens; both config classes default to BACK.
 */
internal enum class HyperCameraPosition {
    FRONT,
    BACK
}
