package co.belrabex.hypersnapsdk.components.hypercamera.models

/**
 * Preview settings of the camera configs; the defaults are used.
 */
internal class HyperPreviewConfig
