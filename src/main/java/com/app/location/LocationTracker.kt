/*
 * Keeps one request log at a time: the log is created lazily by session() and dropped by
 * endSession(). Each Events method stamps the current time onto a log, derives durations from it,
 * and saves the log straight away. session(), endSession() and every update lock the same
 * LocationTracker monitor, so a step and its save never interleave with ending a session. Every
 * event except logGpsPromptOutcome takes its log explicitly.
 */
package com.app.location

/**
 * The session of the current location request: a LocationRequestLog that the events fill in and
 * that goes to LocationRepo after each step. endSession closes it; the next request starts a new one.
 */
object LocationTracker {

    /**
     * Null between requests; the first session() call after endSession fills it again.
     */
    private var session: LocationLog.LocationRequestLog? = null
    private val events = Events()

    fun events(): Events = events

    /**
     * The first call stamps requestReceivedTime with the current time. Later calls return the same
     * log until it is ended.
     */
    @Synchronized
    fun session(): LocationLog.LocationRequestLog =
        session ?: LocationLog.LocationRequestLog(requestReceivedTime = System.currentTimeMillis())
            .also { session = it }

    @Synchronized
    fun endSession() {
        // Saves once more on ending, so the final state is kept even if no event came after the
        // last step.
        session?.let { LocationRepo.save(it) }
        session = null
    }

    class Events {

        fun logGpsPromptLaunched(log: LocationLog.LocationRequestLog) = update(log) {
            gpsPromptDisplayedTime = it
        }

        fun logGpsPromptDone(log: LocationLog.LocationRequestLog) = update(log) {
            gpsPromptDismissTime = it
            // Duration is end minus start. For example, a prompt shown at 1000 and dismissed at
            // 4500 gives 3500.
            gpsPromptTimeBetweenActions = it - gpsPromptDisplayedTime
        }

        /**
         * Uses session() rather than a log passed in, so a call made after endSession starts a new
         * log.
         */
        fun logGpsPromptOutcome(granted: Boolean) = update(session()) {
            gpsLocationPromptAccepted = granted
        }

        fun logTaskStarted(log: LocationLog.LocationRequestLog) = update(log) {
            internalSettingsCheckStartTime = it
        }

        fun logTaskCompleted(log: LocationLog.LocationRequestLog) = update(log) {
            internalSettingsCheckEndTime = it
            internalSettingsCheckTimeTaken = it - internalSettingsCheckStartTime
        }

        fun logLastLocationStart(log: LocationLog.LocationRequestLog) = update(log) {
            passiveLocationFusedAPIStartTime = it
        }

        fun logLastLocationSuccess(log: LocationLog.LocationRequestLog) = update(log) {
            passiveLocationFusedAPIEndTime = it
            passiveLocationFusedAPITimeTaken = it - passiveLocationFusedAPIStartTime
        }

        fun logUpdatesStarted(log: LocationLog.LocationRequestLog) = update(log) {
            activeLocationFusedAPIStartTime = it
        }

        fun logDeliveredLocation(log: LocationLog.LocationRequestLog) = update(log) {
            activeLocationFusedAPIEndTime = it
            activeLocationFusedAPITimeTaken = it - activeLocationFusedAPIStartTime
        }

        fun logProcessingIntermediate(log: LocationLog.LocationRequestLog) = update(log) {
            passiveLocationGeocoderStartTime = it
        }

        fun logProcessingFinal(log: LocationLog.LocationRequestLog) = update(log) {
            activeLocationGeocoderStartTime = it
        }

        fun logResultFound(log: LocationLog.LocationRequestLog) = update(log) { geocoderDone(it) }

        fun logResultNotFound(log: LocationLog.LocationRequestLog) = update(log) { geocoderDone(it) }

        /**
         * Ends the geocoder step that is running: the cached fix's if it has not ended, else the
         * live fix's.
         */
        private fun LocationLog.LocationRequestLog.geocoderDone(now: Long) {
            // Example: passive start at 1000 and passive end still 0 means the passive step ends
            // here. A second call then finds a passive end set and fills the active fields
            // instead.
            if (passiveLocationGeocoderStartTime != 0L && passiveLocationGeocoderEndTime == 0L) {
                passiveLocationGeocoderEndTime = now
                passiveLocationGeocoderTimeTaken = now - passiveLocationGeocoderStartTime
            } else {
                activeLocationGeocoderEndTime = now
                activeLocationGeocoderTimeTaken = now - activeLocationGeocoderStartTime
            }
        }

        private fun update(
            log: LocationLog.LocationRequestLog,
            step: LocationLog.LocationRequestLog.(Long) -> Unit
        ) {
            synchronized(LocationTracker) {
                // One timestamp is passed to the step as it, so each end time and its duration use
                // the same value.
                log.step(System.currentTimeMillis())
                // Runs after every step. While LocationRepo's preferences are still null, the save
                // does nothing.
                LocationRepo.save(log)
            }
        }
    }
}
