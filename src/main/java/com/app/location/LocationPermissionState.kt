package com.app.location

/**
 * Whether a location fetch is running, and how often the permission was asked for.
 */
class LocationPermissionState {
    companion object {
        @JvmStatic
        var fetching: Boolean = false

        @JvmStatic
        var promptCount: Int = 0

        fun reset() {
            fetching = false
            promptCount = 0
        }
    }
}
