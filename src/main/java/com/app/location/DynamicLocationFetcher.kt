package com.app.location

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.IBinder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.a23.games.activity.WebViewActivity
import com.a23.games.common.AppSession
import com.a23.games.common.LocationResultHandler
import com.a23.games.common.PermissionResultCallback
import com.a23.games.login.loginpresenters.LoginPresenter
import com.google.android.gms.common.api.ResolvableApiException
import com.melsaro.PokerGameCenterActivityBase

/**
 * Fetches the device's location for a web page's request: asks for the permission (at most
 * MAX_PROMPTS times; the page hands the answer to the session's location callback, which goes on
 * once it is granted), then binds LocationService for one fix (asking to turn the location on
 * through the page's or the lobby's settings prompt where it is off), keeps it in the session
 * (lastKnownLocation, locationX/locationY and the place: locality, state, country), runs the GPS
 * check with it (LoginPresenter.checkGps) and opens the request's deep link.
 */
class DynamicLocationFetcher {
    /** Nothing to prepare ahead: LocationService is bound for each request. */
    fun init(activity: Activity) {}

    fun startFetching(activity: Activity, callback: LocationCallbackHolder, request: LocationRequest2, tournamentId: String?, force: Boolean) {
        callback.onStart()
        LocationPermissionState.fetching = true
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LocationPermissionState.fetching = false
            if (LocationPermissionState.promptCount >= MAX_PROMPTS) {
                callback.onError(DynamicLocationException.PermissionPromptLimitReachedException())
            } else {
                LocationPermissionState.promptCount++
                AppSession.getInstance().locationCallback = PermissionResultCallback { granted ->
                    AppSession.getInstance().locationCallback = null
                    if (granted) startFetching(activity, callback, request, tournamentId, force)
                    else callback.onError(DynamicLocationException.LocationUnavailableException("location permission denied"))
                }
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST)
            }
            return
        }
        if (tournamentId != null) request.queryString["tournamentId"] = tournamentId
        activity.bindService(Intent(activity, LocationService::class.java), Fetch(activity, callback, request), Context.BIND_AUTO_CREATE)
    }

    /** One request to LocationService: binds it, hands it the request and takes its answers. */
    private class Fetch(
        private val activity: Activity,
        private val callback: LocationCallbackHolder,
        private val request: LocationRequest2
    ) : ServiceConnection, LocationCallbacks {
        private var service: LocationService? = null
        private var answered = false

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as LocationService.LocationBinder).getService()
            this.service = service
            service.init(activity, this, TIMEOUT_SECONDS, MAX_FAILURES)
            AppSession.getInstance().locationResultHandler = LocationResultHandler { service.onGpsPromptResult(it) }
            service.startProcess()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }

        override fun onPermissionGranted() {}

        /** The fix is paused until the location comes back; the service's countdown still runs. */
        override fun onLocationUnavailable() {}

        override fun onTooManyFailures() = fail("location settings failed too often")

        override fun onSettingsException(exception: Exception) {
            val prompt = (activity as? WebViewActivity)?.intentSenderLauncher
                ?: (activity as? PokerGameCenterActivityBase)?.intentSenderLauncher
            if (exception is ResolvableApiException && prompt != null) {
                service?.launchGpsPrompt(exception, prompt)
            } else {
                fail("location settings unmet")
            }
        }

        override fun onError(code: String) = fail(code)

        override fun onGpsPromptDenied() = fail("location is off")

        override fun onPlayServicesUnavailable() = fail("no Play services")

        /** The first fix (cached or live) answers the request. */
        override fun onLocationResult(isIntermediate: Boolean, locationDataModel: LocationDataModel) {
            if (answered) return
            val session = AppSession.getInstance()
            session.lastKnownLocation = Location("fused").apply {
                latitude = locationDataModel.latitude
                longitude = locationDataModel.longitude
            }
            session.locationMap["locationX"] = locationDataModel.latitude.toString()
            session.locationMap["locationY"] = locationDataModel.longitude.toString()
            session.locationMap["locality"] = locationDataModel.locality
            session.locationMap["state"] = locationDataModel.adminArea
            session.locationMap["country"] = locationDataModel.country
            // The callers' steps read the check's answer (location status, configs): they run once it is in.
            LoginPresenter.getInstance().checkGps(activity, session.lastKnownLocation) { callback.onSuccess() }
            end()
            request.deeplinkConsumer?.accept(request.queryString)
        }

        private fun fail(reason: String) {
            if (answered) return
            end()
            callback.onError(DynamicLocationException.LocationUnavailableException(reason))
        }

        private fun end() {
            answered = true
            LocationPermissionState.fetching = false
            LocationTracker.endSession()
            AppSession.getInstance().locationResultHandler = null
            service?.stopUpdates()
            service = null
            activity.unbindService(this)
        }
    }

    companion object {
        const val MAX_PROMPTS = 2
        const val PERMISSION_REQUEST = 4001
        const val TIMEOUT_SECONDS = 15
        const val MAX_FAILURES = 2
    }
}
