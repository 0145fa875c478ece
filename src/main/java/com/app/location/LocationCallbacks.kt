package com.app.location

/**
 * How LocationService reports each step of a location request to the code that asked for it.
 */
interface LocationCallbacks {

    fun onPermissionGranted()

    fun onLocationUnavailable()

    fun onTooManyFailures()

    fun onSettingsException(exception: Exception)

    fun onError(code: String)

    fun onGpsPromptDenied()

    fun onPlayServicesUnavailable()

    fun onLocationResult(isIntermediate: Boolean, locationDataModel: LocationDataModel)
}
