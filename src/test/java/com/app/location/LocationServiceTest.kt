/*
 * Runs LocationService under Robolectric through Host, an activity that binds the service and
 * hands itself over as the callbacks. Host records every callback name in calls and every
 * LocationDataModel in results, in the order they arrive. Before each test, the created service's
 * binder is registered for LocationService's component, so Host's bindService reaches that same
 * instance. settle drains the main looper and the service's executor, so geocoding has finished
 * before anything is asserted. PlacesGeocoder answers geocoding only for three exact latitudes and
 * gives an empty list for any other.
 */
package com.app.location

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationServiceTest.PlacesGeocoder::class])
class LocationServiceTest {

    /**
     * What the app's location code does: binds the service, hands it the request, takes the answers
     * and ends the request's log session when the request is over.
     */
    class Host : ComponentActivity(), LocationCallbacks, ServiceConnection {
        /**
         * Tests compare this list whole, so one extra or missing callback fails them.
         */
        val calls = mutableListOf<String>()
        val results = mutableListOf<LocationDataModel>()
        /**
         * Set only in onServiceConnected. onSettingsException and the GPS prompt's result both use
         * it, so neither may run before the binding connects.
         */
        lateinit var service: LocationService
        /**
         * Both values are read only when the service connects, so they must be changed before
         * requestLocation, which is where request's setUp block runs. The time-out test sets 5 and
         * then moves the clock on by 6 seconds.
         */
        var timeout = 10
        var maxFailures = 1
        /**
         * Registered as a field initializer because an activity-result launcher has to be
         * registered before the activity reaches STARTED. The prompt's result goes straight to the
         * service.
         */
        private val gpsPrompt =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { service.onGpsPromptResult(it) }

        fun requestLocation() {
            // The connection is delivered on the main looper, so nothing reaches the service until
            // that looper runs, which request does through settle.
            bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast holds because the binder handed out is the one the @Before step took from
            // service.onBind.
            service = (binder as LocationService.LocationBinder).getService()
            // The service is given its callbacks, time-out and failure limit before the process
            // starts.
            service.init(this, this, timeout, maxFailures)
            service.startProcess()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
        override fun onPermissionGranted() { calls += "granted" }
        override fun onLocationUnavailable() { calls += "unavailable" }
        /**
         * Each outcome that ends the request closes the log session, as a live result does below.
         * A cached result leaves the session open.
         */
        override fun onTooManyFailures() { calls += "tooManyFailures"; LocationTracker.endSession() }
        override fun onError(code: String) { calls += code; LocationTracker.endSession() }
        override fun onGpsPromptDenied() { calls += "gpsDenied" }
        override fun onPlayServicesUnavailable() { calls += "noPlayServices" }

        override fun onSettingsException(exception: Exception) {
            calls += "settings"
            // The service receives the exception as the resolvable kind together with the launcher
            // registered above, so the prompt's answer comes back through gpsPrompt.
            service.launchGpsPrompt(exception as ResolvableApiException, gpsPrompt)
        }

        override fun onLocationResult(isIntermediate: Boolean, locationDataModel: LocationDataModel) {
            // A cached fix arrives with isIntermediate true and a live one with false, which the
            // tests' "cached" and "live" entries record.
            calls += if (isIntermediate) "cached" else "live"
            results += locationDataModel
            // A cached fix is shown at once; a live one is asked for next.
            if (isIntermediate) service.startUpdates() else LocationTracker.endSession()
        }
    }

    /** The device's geocoder: what it knows of the places the tests use (by latitude). */
    @Implements(Geocoder::class)
    class PlacesGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) {
            // The map is looked up by exact Double equality, so fix(13.08) finds its place while
            // -13.08, or any latitude not written here, gives null. Longitude and max are not
            // used.
            val place = mapOf(13.08 to ("Chennai" to "Tamil Nadu"), 19.07 to ("Mumbai" to "Maharashtra"),
                17.38 to ("Hyderabad" to "Telangana"))[latitude]?.let { (city, state) ->
                Address(Locale.ENGLISH).apply { locality = city; adminArea = state; countryName = "India" }
            }
            // listOfNotNull turns an unknown latitude into an empty list, and the service then
            // returns only the coordinates.
            listener.onGeocode(listOfNotNull(place))
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(LocationManager::class.java)
    private lateinit var service: LocationService

    @Before
    fun bindable() {
        // Android's part: binding LocationService reaches this instance.
        service = Robolectric.buildService(LocationService::class.java).create().get()
        // Registering this binder for LocationService's component makes Host's bindService connect
        // to this instance. settle waits on this instance's executor, and the first test reads its
        // stop state.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationService::class.java), service.onBind(null)
        )
    }

    /**
     * Both fine and coarse location are granted.
     */
    private fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Only the latitude picks the PlacesGeocoder place; every fix has longitude 80.27 and the
     * current time.
     */
    private fun fix(latitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; longitude = 80.27; time = System.currentTimeMillis()
    }

    /**
     * setup creates, starts and resumes Host, so gpsPrompt is registered before binding. setUp
     * runs next, so changes to timeout or maxFailures are in place when the service connects.
     */
    private fun request(setUp: Host.() -> Unit = {}): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setUp()
        host.requestLocation()
        settle()
        return host
    }

    /** Lets the main thread and the service's geocoding thread run. */
    private fun settle() {
        // Each round runs what the main thread has queued, then submits an empty task to the
        // service's executor and blocks on its future, which returns only once the executor has
        // run that task. Three rounds let work pass back and forth, as when a fix sent to the
        // geocoding thread posts its result back to the main thread. The last idle delivers the
        // final post.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            service.executor.submit {}.get()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRequestGetsTheCachedFixThenALiveOneGeocoded() {
        grant()
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(13.08))
        val host = request()
        // With a last known fix, the service answers at once from it, and Host then asks for live
        // updates.
        assertEquals(listOf("granted", "cached"), host.calls)

        // -13.08 matches no place, so the live result carries coordinates only.
        shadowOf(locationManager).simulateLocation(fix(-13.08))
        settle()
        assertEquals(listOf("granted", "cached", "live"), host.calls)
        val (cached, live) = host.results
        assertEquals(listOf(13.08, "Chennai", "Tamil Nadu", "India"),
            listOf(cached.latitude, cached.locality, cached.adminArea, cached.country))
        // Where the geocoder knows no place, only the coordinates go back.
        assertEquals(listOf(-13.08, null, null, null),
            listOf(live.latitude, live.locality, live.adminArea, live.country))
        // After the live result, the service has stopped itself and left no location listener
        // registered.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun noFixInTimeEndsInTimeOutAndNoPermissionInAnError() {
        grant()
        val host = request { timeout = 5 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The expected order records onPermissionGranted twice before the TIME_OUT code.
        assertEquals(listOf("granted", "granted", "TIME_OUT"), host.calls)

        // After both permissions are denied, a new Host's request is expected to record the grant
        // entry and then the EXCEPTION code.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(listOf("granted", "EXCEPTION"), request().calls)
    }

    @Test
    fun locationOffPromptsForGpsAndARefusalOrTooManyFailuresEndTheRequest() {
        grant()
        // With location off, the settings check fails first, so the first callback is
        // onSettingsException and no grant is recorded.
        shadowOf(locationManager).setLocationEnabled(false)
        val host = request()
        assertEquals(listOf("settings"), host.calls)

        // The prompt launched through gpsPrompt is recorded on the activity; checkNotNull fails
        // the test if none was.
        val prompt = checkNotNull(shadowOf(host).lastIntentSenderRequest)
        // Dispatching RESULT_CANCELED under the prompt's request code delivers the refusal to the
        // service through gpsPrompt's callback.
        host.activityResultRegistry.dispatchResult(prompt.requestCode, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("settings", "gpsDenied"), host.calls)

        // The second failure is past maxFailures (1).
        host.service.startProcess()
        settle()
        assertEquals(listOf("settings", "gpsDenied", "tooManyFailures"), host.calls)
    }

    @Test
    fun atStartTheRepositoryIsInitializedAndTheRequestLogGoesThroughIt() {
        // What Android does at the program's start: it creates the manifest's providers. App Startup
        // keeps what it ran in a static, which outlives one test's program, so each test starts anew.
        val appStartup = AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        appStartup.set(null, null)
        // Creating InitializationProvider runs the App Startup initializers that the manifest
        // declares. By this test's name, these include the repository that writes the request log.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.a23.games.androidx-startup")
        appStartup.set(null, null)
        grant()
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(13.08))
        request()
        shadowOf(locationManager).simulateLocation(fix(13.08))
        settle()

        // The log is stored as JSON under "location_request_log" in the "location_repo"
        // preferences and is read back with Gson.
        val json = app.getSharedPreferences("location_repo", Context.MODE_PRIVATE).getString("location_request_log", null)
        val log = Gson().fromJson(json, LocationLog.LocationRequestLog::class.java)
        // Each phase must end no earlier than it started, and a start above zero shows that the
        // phase was recorded at all.
        assertTrue(log.internalSettingsCheckEndTime >= log.internalSettingsCheckStartTime)
        assertTrue(log.passiveLocationGeocoderEndTime >= log.passiveLocationFusedAPIStartTime)
        assertTrue(log.activeLocationGeocoderEndTime >= log.activeLocationFusedAPIStartTime)
        assertTrue(log.internalSettingsCheckStartTime > 0 && log.passiveLocationFusedAPIStartTime > 0 &&
            log.activeLocationFusedAPIStartTime > 0)
    }
}
