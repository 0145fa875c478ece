/*
 * Stand-in for Google Play services' location client (GoogleApiAvailability's check, LocationServices'
 * fused location provider and settings client) where Play services cannot answer, as under
 * Robolectric: the fixes come from Android's LocationManager and the settings check reads whether
 * its location is on. Where Play services answers, the real clients are handed out.
 */
package com.a23.stubs

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object PlayLocationStandIn {

    /** Live updates by callback, shared by all clients as Play services shares them. */
    private val listeners = HashMap<LocationCallback, LocationListener>()

    fun getInstance(): PlayLocationStandIn = this

    /**
     * SUCCESS wherever the device has a location manager: the stand-in answers where Play services
     * does not.
     */
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (context.getSystemService(Context.LOCATION_SERVICE) != null) ConnectionResult.SUCCESS
        else GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        if (playServices(activity)) LocationServices.getFusedLocationProviderClient(activity) else FusedClient(activity)

    fun getSettingsClient(activity: Activity): SettingsClient =
        if (playServices(activity)) LocationServices.getSettingsClient(activity) else SettingsCheck(activity)

    private fun playServices(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    private fun locationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun permitted(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Met while the device's location is on; otherwise fails with a resolvable error whose
     * resolution opens the location settings (the GPS prompt).
     */
    private class SettingsCheck(private val activity: Activity) :
        SettingsClient by LocationServices.getSettingsClient(activity) {

        override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
            if (LocationManagerCompat.isLocationEnabled(locationManager(activity))) {
                return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
            }
            val prompt = PendingIntent.getActivity(
                activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
            )
            val status = Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", prompt)
            return Tasks.forException(ResolvableApiException(status))
        }
    }

    /**
     * Fixes from the location manager: the freshest last known one of the enabled providers, and
     * live updates from GPS (high accuracy) or the network provider.
     */
    private class FusedClient(private val activity: Activity) :
        FusedLocationProviderClient by LocationServices.getFusedLocationProviderClient(activity) {

        private val manager = locationManager(activity)

        override fun getLastLocation(request: LastLocationRequest): Task<Location> {
            if (!permitted(activity)) {
                return Tasks.forException(SecurityException("No location permission"))
            }
            val now = System.currentTimeMillis()
            val freshest = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .filter { now - it.time <= request.maxUpdateAgeMillis }
                .maxByOrNull { it.time }
            return Tasks.forResult(freshest)
        }

        override fun requestLocationUpdates(
            request: LocationRequest,
            callback: LocationCallback,
            looper: Looper?
        ): Task<Void> {
            if (!permitted(activity)) {
                throw SecurityException("No location permission")
            }
            val provider = if (request.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                LocationManager.GPS_PROVIDER
            } else {
                LocationManager.NETWORK_PROVIDER
            }
            val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            listeners[callback] = listener
            manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper)
            return Tasks.forResult(null)
        }

        override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
            listeners.remove(callback)?.let { manager.removeUpdates(it) }
            return Tasks.forResult(null)
        }
    }
}
