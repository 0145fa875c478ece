/*
 * Defines the log records a location request writes, as two Gson-serializable data classes under
 * one sealed base. LocationRequestReceivedLog notes that a request arrived and whether a fetch was
 * already running. LocationRequestLog is one mutable record per attempt: callers set its var
 * fields step by step as each stage (permission prompts, Play Services and settings checks,
 * passive and active fixes, geocoding, backend calls, exceptions) starts and ends. Each
 * @SerializedName key repeats its property name, so the JSON keys stay the same even if a property
 * is renamed.
 */
package com.app.location

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over LocationLog must handle exactly these two subclasses and no other code
 * can add a third. As data classes, both get equals, hashCode and copy built from every
 * constructor field.
 */
sealed class LocationLog {

    /**
     * isFetchingInProcess is val and is fixed at construction, while requestStartLocation can
     * still be set afterwards. Both fields have defaults, so LocationRequestReceivedLog() builds a
     * valid record with false and an empty string.
     */
    data class LocationRequestReceivedLog(
        @SerializedName("isFetchingInProcess")
        val isFetchingInProcess: Boolean = false,
        @SerializedName("requestStartLocation")
        var requestStartLocation: String = ""
    ) : LocationLog()

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson
     * falls back to these defaults for keys missing from the JSON. A Long left at 0L means that
     * stage was not recorded. The exception is passiveLocationTimeElapsed, which starts at -1L so
     * that "never set" differs from zero. locationBlocked starts true until a caller clears it.
     * Each TimeTaken field is stored on its own and is not derived from its start and end fields.
     * Nothing here keeps them consistent, so the caller must set all three.
     */
    data class LocationRequestLog(
        //location request start log
        //location request received
        @SerializedName("requestStartLocation")
        var requestStartLocation: String = "",
        @SerializedName("requestReceivedTime")
        var requestReceivedTime: Long = 0L,

        //lbs system prompt display
        @SerializedName("systemLocationPromptDisplayedTime")
        var systemLocationPromptDisplayedTime: Long = 0L,
        @SerializedName("systemLocationPromptDismissTime")
        var systemLocationPromptDismissTime: Long = 0L,
        @SerializedName("systemLocationPromptTimeBetweenActions")
        var systemLocationPromptTimeBetweenActions: Long = 0L,
        @SerializedName("systemLocationPromptAccepted")
        var systemLocationPromptAccepted: Boolean = false,

        //lbs custom prompt
        @SerializedName("customLocationPromptDisplayedTime")
        var customLocationPromptDisplayedTime: Long = 0L,
        @SerializedName("customLocationPromptDismissTime")
        var customLocationPromptDismissTime: Long = 0L,
        @SerializedName("customLocationPromptDismissReason")
        var customLocationPromptDismissReason: String = "",

        //gps prompt display
        @SerializedName("gpsPromptDisplayedTime")
        var gpsPromptDisplayedTime: Long = 0L,
        @SerializedName("gpsPromptDismissTime")
        var gpsPromptDismissTime: Long = 0L,
        @SerializedName("gpsPromptTimeBetweenActions")
        var gpsPromptTimeBetweenActions: Long = 0L,
        @SerializedName("gpsLocationPromptAccepted")
        var gpsLocationPromptAccepted: Boolean = false,

        //googlePlayServicesCheck
        @SerializedName("googlePlayServicesCheckStartTime")
        var googlePlayServicesCheckStartTime: Long = 0L,
        @SerializedName("googlePlayServicesCheckEndTime")
        var googlePlayServicesCheckEndTime: Long = 0L,
        @SerializedName("googlePlayServicesCheckTimeTaken")
        var googlePlayServicesCheckTimeTaken: Long = 0L,

        //internal settings check
        @SerializedName("internalSettingsCheckStartTime")
        var internalSettingsCheckStartTime: Long = 0L,
        @SerializedName("internalSettingsCheckEndTime")
        var internalSettingsCheckEndTime: Long = 0L,
        @SerializedName("internalSettingsCheckTimeTaken")
        var internalSettingsCheckTimeTaken: Long = 0L,

        //passive location log
        @SerializedName("passiveLocationFusedAPIStartTime")
        var passiveLocationFusedAPIStartTime: Long = 0L,
        @SerializedName("passiveLocationFusedAPIEndTime")
        var passiveLocationFusedAPIEndTime: Long = 0L,
        @SerializedName("passiveLocationFusedAPITimeTaken")
        var passiveLocationFusedAPITimeTaken: Long = 0L,
        @SerializedName("passiveLocationTimeElapsed")
        var passiveLocationTimeElapsed: Long = -1L,
        @SerializedName("passiveLocationGeocoderStartTime")
        var passiveLocationGeocoderStartTime: Long = 0L,
        @SerializedName("passiveLocationGeocoderEndTime")
        var passiveLocationGeocoderEndTime: Long = 0L,
        @SerializedName("passiveLocationGeocoderTimeTaken")
        var passiveLocationGeocoderTimeTaken: Long = 0L,
        @SerializedName("passiveLocationBackendAPISent")
        var passiveLocationBackendAPISent: Long = 0L,
        @SerializedName("passiveLocationBackendAPIReceived")
        var passiveLocationBackendAPIReceived: Long = 0L,
        @SerializedName("passiveLocationBackendAPITimeTaken")
        var passiveLocationBackendAPITimeTaken: Long = 0L,

        //active location log
        @SerializedName("activeLocationFusedAPIStartTime")
        var activeLocationFusedAPIStartTime: Long = 0L,
        @SerializedName("activeLocationFusedAPIEndTime")
        var activeLocationFusedAPIEndTime: Long = 0L,
        @SerializedName("activeLocationFusedAPITimeTaken")
        var activeLocationFusedAPITimeTaken: Long = 0L,
        @SerializedName("activeLocationGeocoderStartTime")
        var activeLocationGeocoderStartTime: Long = 0L,
        @SerializedName("activeLocationGeocoderEndTime")
        var activeLocationGeocoderEndTime: Long = 0L,
        @SerializedName("activeLocationGeocoderTimeTaken")
        var activeLocationGeocoderTimeTaken: Long = 0L,
        @SerializedName("activeLocationBackendAPISent")
        var activeLocationBackendAPISent: Long = 0L,
        @SerializedName("activeLocationBackendAPIReceived")
        var activeLocationBackendAPIReceived: Long = 0L,
        @SerializedName("activeLocationBackendAPITimeTaken")
        var activeLocationBackendAPITimeTaken: Long = 0L,

        //null sent to backend
        @SerializedName("nullLocationBackendAPISent")
        var nullLocationBackendAPISent: Long = 0L,
        @SerializedName("nullLocationBackendAPIReceived")
        var nullLocationBackendAPIReceived: Long = 0L,
        @SerializedName("nullLocationBackendAPITimeTaken")
        var nullLocationBackendAPITimeTaken: Long = 0L,

        //exception log
        @SerializedName("exceptionEncountered")
        var exceptionEncountered: String = "",
        @SerializedName("exceptionEncounteredTime")
        var exceptionEncounteredTime: Long = 0L,

        @SerializedName("locationBlocked")
        var locationBlocked: Boolean = true,

        @SerializedName("attemptNumber")
        var attemptNumber: Int = 0
    ) : LocationLog()
}
