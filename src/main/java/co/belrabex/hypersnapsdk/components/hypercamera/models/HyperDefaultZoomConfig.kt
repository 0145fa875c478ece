/*
 * Default zoom settings, with zoom off unless enabled. A negative zoomLevel makes construction
 * throw IllegalArgumentException.
 */
package co.belrabex.hypersnapsdk.components.hypercamera.models

internal data class HyperDefaultZoomConfig(
    val useZoom: Boolean = false,
    val zoomLevel: Double = 0.0
) {
    init {
        require(zoomLevel >= 0.0) { "Zoom level must be non-negative." }
    }
}
