/*
 * Obtains one device location through the fused location provider, turns it into latitude,
 * longitude and address fields, and hands it to the LocationCallbacks given in init. A bound
 * caller gets the instance through LocationBinder, calls init, then startProcess, which checks
 * Play services and the location settings. On success onLocationTaskSuccess either tries a cached
 * last location or registers live updates, and a CountDownTimer bounds the wait. Fixes are
 * geocoded on a single-thread executor and posted back to the main looper by postResult, where the
 * flags locationFetched, timerExpired, updatesStarted and gpsPromptLaunched stop duplicate or late
 * results. A settings failure either counts as success when a provider is already on, goes to the
 * caller for a GPS prompt (launchGpsPrompt, onGpsPromptResult), or ends with onTooManyFailures
 * once failureCount passes maxFailures.
 */
package com.app.location

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import com.a23.logger.Logger
import com.google.android.gms.common.ConnectionResult
import com.a23.stubs.PlayLocationStandIn as GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.a23.stubs.PlayLocationStandIn as LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocationService : Service() {

    /**
     * Assigned only in init; any path that reaches a callback before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationCallbacks: LocationCallbacks
    /**
     * Held weakly, so every activity!! below needs the activity to still be reachable.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var fusedClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * One shared instance, because removeLocationUpdates in stopUpdates must receive the same
     * object that requestLocationUpdates registered.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            log("Location Change: ${locationAvailability.isLocationAvailable}")
            log("Location Change: Process${if (locationFetched) " done" else " not done"}")
            // Reacts only while no final fix has been delivered; after locationFetched is set,
            // availability changes are logged and otherwise ignored.
            if (locationAvailability.isLocationAvailable) {
                if (!locationFetched) {
                    log("Location Change - Restarting Updates")
                    // updatesStarted keeps the request from being registered twice, but
                    // startUpdates still restarts the timeout.
                    startUpdates()
                }
            } else {
                // update is not available
                if (!locationFetched) {
                    log("Location Change - Pause Callback")
                    locationCallbacks.onLocationUnavailable()
                    // Dropping the timer pauses the timeout: the next startTimer builds a new
                    // countdown from secondsLeft, e.g. after 12 ticks of a 30 s timeout, a restart
                    // runs for about 18 s.
                    cancelTimer()
                }
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            log("Location Result")
            // Late deliveries after a final result are dropped.
            if (locationFetched) {
                return
            }
            locationResult.lastLocation?.let {
                val lastLocation = it
                val callerService = this@LocationService
                // Geocoding runs off the main thread; the single-thread executor processes
                // deliveries one at a time in arrival order.
                callerService.executor.execute {
                    val tracker = LocationTracker
                    tracker.events().logDeliveredLocation(tracker.session())
                    // A live update counts as final, so postResult marks the fetch done and stops
                    // the service.
                    callerService.processLocation(lastLocation, isIntermediate = false)
                }
            }
        }
    }

    /**
     * onTooManyFailures fires only once failureCount exceeds this, e.g. with 2, on the third
     * settings failure.
     */
    private var maxFailures = 0
    private var failureCount = 0
    /**
     * Timeout in seconds from init, rewritten on every tick to the whole seconds remaining, so a
     * rebuilt timer resumes rather than restarting.
     */
    private var secondsLeft = -1
    private var timer: CountDownTimer? = null
    /**
     * Chooses what the timer's onFinish does: true falls back to live updates, false reports
     * TIME_OUT.
     */
    private var useLastLocation = false
    /**
     * Set only by a timeout in update mode; postResult then delivers nothing and late cached
     * locations are ignored.
     */
    private var timerExpired = false
    private var updatesStarted = false
    /**
     * Becomes true only when a final result is delivered in postResult; most entry points return
     * early once it is set.
     */
    private var locationFetched = false
    /**
     * Prevents stacking GPS prompts; cleared in onGpsPromptResult.
     */
    private var gpsPromptLaunched = false

    private val activity: Activity?
        get() = activityRef?.get()

    private val binder = LocationBinder()
    /**
     * Codes passed to LocationCallbacks.onError.
     */
    private val securityErrorCode = "SECURITY_EXCEPTION"
    private val exceptionCode = "EXCEPTION"
    private val timeoutCode = "TIME_OUT"

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Posts results to the main thread, where the flags and callbacks are otherwise used.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returned from onBind so bound clients reach this same service instance.
     */
    inner class LocationBinder : Binder() {
        fun getService(): LocationService = this@LocationService
    }

    // region Public Accessor
    fun init(
        activity: Activity,
        locationCallbacks: LocationCallbacks,
        timeout: Int,
        maxFailures: Int
    ) {
        // assigning required fields
        this.activityRef = WeakReference(activity)
        this.locationCallbacks = locationCallbacks
        this.maxFailures = maxFailures
        // Seeds the timer length, e.g. 30 gives a 30,000 ms countdown.
        this.secondsLeft = timeout

        log("LocationService Init Done")

        // resetting all to initial forms
        failureCount = 0
        updatesStarted = false
        locationFetched = false
        gpsPromptLaunched = false
        log("Variables Reset")
    }

    /**
     * Will try to execute the request
     * If exception is thrown, an error code is passed to the callbacks
     */
    @Suppress("SameParameterValue")
    fun onLocationTaskSuccess(force: Boolean = false, lastLocationAllowed: Boolean) {
        try {
            log("Location Task ${if (force) "Force-" else ""}Success")
            // Does nothing until startLocationTask or requestLastLocation has created fusedClient;
            // onPermissionGranted fires on every pass, including the fallback passes.
            fusedClient?.let {
                log("Location Task ${if (force) "Force-" else ""}Success - Processing")
                // updating callback informing permission has been granted
                locationCallbacks.onPermissionGranted()

                // processing
                if (lastLocationAllowed && FeatureFlags.isLastLocationEnabled()) {
                    // Fallback paths call with lastLocationAllowed false, so the second pass goes
                    // straight to live updates.
                    requestLastLocation()
                } else {
                    startUpdates()
                }
            }
        } catch (e: SecurityException) {
            log("Location Task ${if (force) "Force-" else ""}Success - Fail - Security Exception")
            e.printStackTrace()
            locationCallbacks.onError(securityErrorCode)
        } catch (e: Exception) {
            log("Location Task ${if (force) "Force-" else ""}Success -  Fail - Exception")
            e.printStackTrace()
            locationCallbacks.onError(exceptionCode)
        }
    }

    /**
     * Until onGpsPromptResult clears gpsPromptLaunched, further calls do nothing.
     */
    fun launchGpsPrompt(
        resolvableApiException: ResolvableApiException,
        gpsPromptResult: ActivityResultLauncher<IntentSenderRequest>
    ) {
        try {
            if (!gpsPromptLaunched) {
                // opening activity to allow user to turn on location
                gpsPromptLaunched = true
                log("GPS Prompt - Launching")
                // Wraps the resolution PendingIntent from the failed settings check so the
                // caller's launcher can show the system dialog.
                gpsPromptResult.launch(IntentSenderRequest.Builder(resolvableApiException.resolution).build())
                LocationTracker.events()
                    .logGpsPromptLaunched(LocationTracker.session())
                log("GPS Prompt - Launched")
            }
        } catch (e: Exception) {
            // Launch errors are only printed; no callback is made.
            e.printStackTrace()
        }
    }

    fun onGpsPromptResult(activityResult: ActivityResult) {
        log("GPS Prompt - Received: ${activityResult.resultCode}")
        // On acceptance the whole settings check runs again through startProcess.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            log("GPS Prompt Resolved - Starting now")
            val tracker = LocationTracker
            tracker.events().logGpsPromptDone(tracker.session())
            tracker.events().logGpsPromptOutcome(granted = true)
            startProcess()
        } else {
            // if user did not accept the prompt
            if (!locationFetched && timer == null) {
                // Denial is reported only when no fix has arrived and no countdown exists, i.e. no
                // timed attempt is still running.
                log("GPS Prompt - Denied")
                val tracker = LocationTracker
                tracker.events().logGpsPromptDone(tracker.session())
                tracker.events().logGpsPromptOutcome(granted = false)
                tracker.endSession()
                locationCallbacks.onGpsPromptDenied()
            }
        }
        // Cleared in both branches so a later settings failure can prompt again.
        gpsPromptLaunched = false
    }

    fun startProcess() {
        if (locationFetched) {
            log("Location Already Fetched - Returning")
            return
        }

        log("Starting Process")
        log("Time Left - $secondsLeft")
        // Throws if init was never called or the activity has been collected.
        if (!isPlayServicesAvailable(activity!!)) {
            // we cannot get any location
            log("No Play Services")
            locationCallbacks.onPlayServicesUnavailable()
        } else {
            log("Play Services Available")
            startLocationTask()
        }
    }

    /**
     * Registers updates at most once per run, but restarts the countdown on every call, even when
     * fusedClient is null.
     */
    fun startUpdates() {
        try {
            log("Start Updates")
            if (fusedClient != null) {
                // Skipped until startLocationTask has built locationRequest.
                if (!updatesStarted && locationRequest != null) {
                    log("Starting Updates")
                    updatesStarted = true
                    val tracker = LocationTracker
                    tracker.events().logUpdatesStarted(tracker.session())
                    // Callbacks arrive on the main looper, so locationCallback reads flags on the
                    // same thread as postResult.
                    fusedClient?.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }
            // Puts the timer in timeout mode: expiry now reports TIME_OUT instead of falling back.
            startTimer(useLastLocation = false)
        } catch (e: SecurityException) {
            e.printStackTrace()
            // Reset so a later call can try to register again.
            updatesStarted = false
            locationCallbacks.onError(securityErrorCode)
        }
    }

    /**
     * Removes the callback and cancels the timer only if updates were registered, but always calls
     * stopSelf.
     */
    fun stopUpdates() {
        log("Stop Updates")
        if (fusedClient != null && updatesStarted) {
            log("Stopping Updates")
            updatesStarted = false
            fusedClient?.removeLocationUpdates(locationCallback)
            cancelTimer()
        }
        stopService()
    }
    // endregion

    // region Service Pass
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service if it is killed while started.
        return START_STICKY
    }

    override fun onDestroy() {
        // Queued geocoding tasks still finish after shutdown, but further execute calls are
        // rejected.
        executor.shutdown()
        super.onDestroy()
    }
    // endregion

    // region Location Task
    private fun startLocationTask() {
        // The client is created from the activity, not the service context.
        this.fusedClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // creating a request for location
        this.locationRequest = LocationRequest.Builder(2000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMinUpdateIntervalMillis(1000)
            .setWaitForAccurateLocation(true)
            .build()

        // The same request, 2000 ms interval with a 1000 ms minimum, high accuracy and waiting for
        // an accurate fix, is both checked here and later registered in startUpdates.
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        builder.setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(activity!!)
        log("Starting Location Task")
        val tracker = LocationTracker
        tracker.events().logTaskStarted(tracker.session())
        // Listeners tied to the activity are removed when it stops, so a result arriving after
        // that reaches none of them.
        settingsClient.checkLocationSettings(builder.build())
            .addOnSuccessListener(activity!!) {
                val doneTracker = LocationTracker
                doneTracker.events().logTaskCompleted(doneTracker.session())
                // A passing settings check may first try the cached location.
                onLocationTaskSuccess(lastLocationAllowed = true)
            }
            .addOnFailureListener(activity!!) {
                val caller = this@LocationService
                onSettingsFailure(caller, it)
            }
            .addOnCanceledListener(activity!!) {
                // Cancellation only logs; no callback is made and no timer runs.
                onSettingsCanceled(this@LocationService)
            }
    }

    // region Failure Mechanism
    /**
     * Called when settings task fails
     */
    private fun onSettingsFailure(caller: LocationService, exception: Exception) {
        caller.log("Location Task Fail - Exception")
        // Counted before the provider check, so failures that are treated as success also count.
        caller.failureCount++
        if (exception is ResolvableApiException) {
            // a provider that is already enabled lets the task go on
            val manager = caller.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // FUSED_PROVIDER exists only from Android 12 (API 31); the short-circuit keeps it from
            // being queried on older versions.
            val flpEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && manager.isProviderEnabled(
                LocationManager.FUSED_PROVIDER
            )
            val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // Either provider on means settings are close enough, so the run continues as a forced
            // success.
            if (flpEnabled || gpsEnabled) {
                val tracker = LocationTracker
                tracker.events().logTaskCompleted(tracker.session())
                caller.onLocationTaskSuccess(force = true, lastLocationAllowed = true)
                return
            }
        }

        val tracker = LocationTracker
        tracker.events().logTaskCompleted(tracker.session())
        if (caller.failureCount > caller.maxFailures) {
            caller.log("Location Task Fail - Count over Threshold")
            caller.locationCallbacks.onTooManyFailures()
        } else {
            caller.log("Location Task Fail - Passed Exception")
            // Gives the exception to the caller, which can pass it to launchGpsPrompt when it is
            // resolvable.
            caller.locationCallbacks.onSettingsException(exception)
        }
    }

    /**
     * Called when the user cancels the settings
     */
    private fun onSettingsCanceled(caller: LocationService) {
        caller.log("Location Task Cancel")
    }
    // endregion

    // region Timer
    /**
     * Will initiate the timer for the location duration
     */
    private fun startTimer(useLastLocation: Boolean) {
        // A fresh countdown is never already expired.
        timerExpired = false
        this.useLastLocation = useLastLocation
        // An existing timer is reused and restarts from its full original length, e.g. a 30 s
        // countdown from requestLastLocation restarts at 30 s when a null cached location leads to
        // startUpdates.
        if (timer == null) {
            log("Creating Timer")
            timer = object : CountDownTimer((secondsLeft * 1000L), 1000) {
                override fun onFinish() {
                    val caller = this@LocationService
                    // The last-location phase expires without setting timerExpired, so updates
                    // still get their own timeout.
                    if (caller.useLastLocation) {
                        caller.onLocationTaskSuccess(lastLocationAllowed = false)
                    } else {
                        caller.log("Timer End")
                        caller.timerExpired = true
                        // Ends the run with TIME_OUT; updates stay registered until stopUpdates.
                        caller.locationCallbacks.onError(caller.timeoutCode)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    val caller = this@LocationService
                    // Integer division floors, e.g. 17,400 ms gives 17.
                    caller.secondsLeft = (millisUntilFinished / 1000).toInt()
                    caller.log("Timer Tick - $millisUntilFinished")
                }
            }
        }
        log("Cancelling Timer")
        // Cancelling first leaves only one countdown running.
        timer?.cancel()
        log("Starting Timer")
        timer?.start()
    }

    /**
     * Called when need to stop Service
     */
    private fun stopService() {
        log("Stopping Service")
        // A bound service stays alive until clients unbind, even after stopSelf.
        stopSelf()
    }

    /**
     * Called when the Timer needs to be Cancelled
     */
    private fun cancelTimer() {
        log("Cancelling Timer")
        timer?.cancel()
        // Cleared so the next startTimer builds a countdown from the current secondsLeft.
        timer = null
    }
    // endregion
    // endregion

    private fun requestLastLocation() {
        fusedClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // Continues when either fine or coarse permission is held; only when both are missing does
        // it report EXCEPTION.
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            log("Last Location Permission Failure")
            locationCallbacks.onError(exceptionCode)
            return
        }

        val logTracker = LocationTracker
        logTracker.events().logLastLocationStart(logTracker.session())
        // when the timer ends in this mode, location updates are started instead
        startTimer(useLastLocation = true)
        // Granularity follows the granted permission; cached fixes older than the flag's age give
        // a null result.
        val request = LastLocationRequest.Builder()
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setMaxUpdateAgeMillis(FeatureFlags.maxLastLocationAgeMillis())
            .build()
        fusedClient?.getLastLocation(request)
            ?.addOnSuccessListener {
                // A cached location arriving after a timeout is ignored.
                if (timerExpired) {
                    return@addOnSuccessListener
                }
                val caller = this@LocationService
                it?.let {
                    caller.log("${it.accuracy}, ${System.currentTimeMillis() - it.time}")
                    caller.log("Last Location Success")
                    val doneTracker = LocationTracker
                    doneTracker.events().logLastLocationSuccess(doneTracker.session())
                    // Stops the fallback, so no timeout or live updates follow a cached hit.
                    caller.cancelTimer()
                    val executor = caller.executor
                    // Delivered as intermediate: postResult leaves locationFetched false and does
                    // not stop the service.
                    executor.execute {
                        caller.processLocation(it, isIntermediate = true)
                    }
                } ?: run {
                    caller.log("Last Location Null")
                    // No usable cached fix goes straight to live updates.
                    caller.onLocationTaskSuccess(force = false, lastLocationAllowed = false)
                }
            }
            ?.addOnFailureListener {
                onLastLocationFailure(this@LocationService, it)
            }
    }

    private fun onLastLocationFailure(caller: LocationService, exception: java.lang.Exception) {
        caller.log("Last Location Failure $exception")
        // Any failure fetching the cached location also falls back to live updates.
        caller.onLocationTaskSuccess(force = false, lastLocationAllowed = false)
    }

    private fun processLocation(location: Location, isIntermediate: Boolean) {
        log("Location Data Process")
        notifyProcessing(isIntermediate)
        val dataModel = LocationDataModel()
        // With the activity gone nothing is posted, so the caller gets no result for this fix.
        activity?.let {
            // English locale keeps address names in English; up to 5 candidates are requested.
            val geoCoder = Geocoder(it, Locale.ENGLISH)
            dataModel.latitude = location.latitude
            dataModel.longitude = location.longitude

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the geocoder answers through a listener instead of blocking.
                    geoCoder.getFromLocation(location.latitude, location.longitude, 5) { addressList ->
                        processAddresses(dataModel, addressList, isIntermediate)
                    }
                } else {
                    // Blocking lookup, acceptable here because it runs on the executor thread.
                    val addresses = geoCoder.getFromLocation(location.latitude, location.longitude, 5)
                    processAddressList(dataModel, addresses, isIntermediate)
                }
            } catch (e: Exception) {
                log("Location Data Process - Exception")
                e.printStackTrace()
                // Coordinates are still delivered, without address fields.
                postResult(dataModel, isIntermediate)
            }
        }
    }

    private fun processAddresses(dataModel: LocationDataModel, addresses: MutableList<Address>?, isIntermediate: Boolean) {
        processAddressList(dataModel, addresses, isIntermediate)
    }

    private fun processAddressList(dataModel: LocationDataModel, addresses: List<Address>?, isIntermediate: Boolean) {
        log("Location Data Addresses")
        var locality: String? = null
        var adminArea: String? = null
        var country: String? = null

        // No addresses leaves the address fields unset but still posts the coordinates.
        if (addresses.isNullOrEmpty()) {
            log("Location Data Addresses - Not found")
        } else {
            log("Location Data Addresses - Found")
            // we will be getting multiple addresses in this list, so we pick the first valid value for each field
            for (i in addresses.indices) {
                // Each field takes the first acceptable value across candidates, e.g. a null
                // locality at index 0 and one at index 1 gives index 1's locality while the other
                // fields stay from index 0.
                locality = pickAddressField(locality, addresses[i].locality)
                adminArea = pickAddressField(adminArea, addresses[i].adminArea)
                country = pickAddressField(country, addresses[i].countryName)
                // Later candidates are skipped once all three fields are filled.
                if (locality != null && adminArea != null && country != null) {
                    break
                }
            }
            dataModel.locality = locality
            dataModel.adminArea = adminArea
            dataModel.country = country
        }

        reportResult(isIntermediate)
        postResult(dataModel, isIntermediate)
    }

    /**
     * Keeps an earlier value and rejects null; the regex only needs the value to end with letters,
     * digits, underscores or spaces, so "Saint-Denis" passes while "St." fails.
     */
    private fun pickAddressField(current: String?, next: String?): String? {
        if (current != null) return current
        if (next == null) return null
        return if (Regex("[a-zA-Z_0-9 ]+$").containsMatchIn(next)) next else null
    }

    /**
     * Every message goes to Logger under the tag LocationService.
     */
    private fun log(message: String) {
        Logger.d(message, "LocationService")
    }

    private fun reportResult(isIntermediate: Boolean) {
        val tracker = LocationTracker
        // The event logged is chosen by isIntermediate alone.
        if (isIntermediate) {
            tracker.events().logResultFound(tracker.session())
        } else {
            tracker.events().logResultNotFound(tracker.session())
        }
    }

    private fun notifyProcessing(isIntermediate: Boolean) {
        val tracker = LocationTracker
        if (isIntermediate) {
            tracker.events().logProcessingIntermediate(tracker.session())
        } else {
            tracker.events().logProcessingFinal(tracker.session())
        }
    }

    /**
     * Runs the decision on the main thread: nothing is delivered after a timeout or after a final
     * result; an intermediate result is delivered without ending the run, and a final one is
     * delivered once and marks the fetch done.
     */
    private fun postResult(dataModel: LocationDataModel, isIntermediate: Boolean) {
        val caller: LocationService = this
        handler.post {
            if (!caller.timerExpired) {
                if (!caller.locationFetched) {
                    if (!isIntermediate) {
                        caller.locationFetched = true
                    }
                    caller.locationCallbacks.onLocationResult(isIntermediate, dataModel)
                }
            }
            if (!isIntermediate) {
                // A final result stops updates and the service even when delivery was suppressed.
                caller.stopUpdates()
            }
        }
    }

    private fun isPlayServicesAvailable(context: Context): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            // Any status other than SUCCESS, including ones the user could resolve, counts as
            // unavailable.
            availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors from the availability check count as unavailable.
            false
        }
    }
}
