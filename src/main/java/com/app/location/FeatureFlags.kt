package com.app.location

/**
 * Switches for the location request: whether a cached fix may be used first, and how old it may be.
 */
object FeatureFlags {

    fun isLastLocationEnabled(): Boolean = true

    fun maxLastLocationAgeMillis(): Long = 2 * 60 * 1000L
}
