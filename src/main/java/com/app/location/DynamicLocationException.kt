package com.app.location

/**
 * Why a location fetch failed.
 */
sealed class DynamicLocationException(message: String) : RuntimeException(message) {
    /** The user was asked for the location permission as often as the app may ask. */
    class PermissionPromptLimitReachedException : DynamicLocationException("location permission prompt limit reached")

    /** No location could be found (permission denied, or no fix). */
    class LocationUnavailableException(message: String) : DynamicLocationException(message)
}
