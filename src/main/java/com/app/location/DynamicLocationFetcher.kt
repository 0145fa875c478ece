package com.app.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.a23.games.common.AppSession

/**
 * Fetches the device's location for a web page's request: asks for the permission (at most
 * MAX_PROMPTS times), takes the last known fix of the device, keeps it in the session
 * (locationX/locationY) and opens the request's deep link.
 */
class DynamicLocationFetcher {
    private var locationManager: LocationManager? = null

    fun init(activity: Activity) {
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    @SuppressLint("MissingPermission")
    fun startFetching(activity: Activity, callback: LocationCallbackHolder, request: LocationRequest2, tournamentId: String?, force: Boolean) {
        callback.onStart()
        LocationPermissionState.fetching = true
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LocationPermissionState.fetching = false
            if (LocationPermissionState.promptCount >= MAX_PROMPTS) {
                callback.onError(DynamicLocationException.PermissionPromptLimitReachedException())
            } else {
                LocationPermissionState.promptCount++
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST)
            }
            return
        }
        val location = locationManager?.let { manager ->
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }
        if (location == null) {
            LocationPermissionState.fetching = false
            callback.onError(DynamicLocationException.LocationUnavailableException("no location fix"))
            return
        }
        val session = AppSession.getInstance()
        session.lastKnownLocation = location
        session.locationMap["locationX"] = location.latitude.toString()
        session.locationMap["locationY"] = location.longitude.toString()
        if (tournamentId != null) request.queryString["tournamentId"] = tournamentId
        request.deeplinkConsumer?.accept(request.queryString)
        callback.onSuccess()
    }

    companion object {
        const val MAX_PROMPTS = 2
        const val PERMISSION_REQUEST = 4001
    }
}
