/*
 * Describes one logged request: building it stamps it with the current time, session, channel,
 * user, device, heartbeat latency, app version and latest protocol, all read from app-wide
 * singletons, while the mutable journey fields carry event payloads. The factory fromJson creates
 * such a request, adds the event name to the incoming JSON, turns it into a Gson tree and files it
 * under one journey field, setting type to the matching label. Converters turns these objects into
 * JSON text for Room to store, so the serialized names given here are the stored keys.
 */
package com.a23.games.mlt_db

import com.a23.games.Utils.AppUtils
import com.a23.games.AppConstants
import com.a23.games.common.CommonMethods
import com.a23.games.common.AppSession
import com.a23.games.common.AppLogger
import com.a23.games.socket.SocketDataContainer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

import java.util.Locale

import org.json.JSONObject

/**
 * Each default argument is evaluated at every construction that omits it, so two requests built
 * moments apart can differ in time, session or user; userName and displayName fall back to an
 * empty string when there is no user model.
 */
data class RequestFormatObject(
    @SerializedName("epochTimeStamp")
    internal val epochTimeStamp: Long = System.currentTimeMillis(),

    @SerializedName("sessionId")
    internal val sessionId: String? = SocketDataContainer.getInstance().getSessionId(),

    @SerializedName("channel")
    internal val channel: String? = AppSession.getInstance().getAppConfig().channel,

    @SerializedName("userName")
    internal val userName: String? = AppSession.getInstance().getUserModel()?.userName ?: "",
    @SerializedName("displayName")
    internal val displayName: String? = AppSession.getInstance().getUserModel()?.getDisplayName() ?: "",
    @SerializedName("deviceId")
    internal val deviceId: String? = CommonMethods.getDeviceId(AppConstants.appContext),
    @SerializedName("timeStamp")
    internal val timeStamp: String? = AppUtils.getInstance().formatTime(System.currentTimeMillis()),
    @SerializedName("hbLatencyTrack")
    internal val hbLatencyTrack: Long = AppSession.getInstance().getHbLatencyTrack(),
    @SerializedName("device_details")
    internal val deviceDetails: String? = AppLogger.getDeviceDetails(),



    @SerializedName("type")
    var type: String? = "loginJourney",
    @SerializedName("loginJourney")
    var loginJourney: JsonObject? = null,
    @SerializedName("CarnivalJourney")
    var carnivalJourney: JsonObject? = null,
    @SerializedName("homepageJourney")
    var homePageJourney: JsonObject? = null,
    @SerializedName("Journey")
    var journeyJson: JsonObject? = null,
    @SerializedName("rstsJourney")
    var rstsJourneyJson: JsonObject? = null,
    @SerializedName("version")
    internal val version: String? = AppSession.getInstance().getAppConfig().version,

    @SerializedName("plLatestProtocol")
    val plLatestProtocol: String? = AppSession.getInstance().getPlLatestProtocol(),

    @SerializedName("plLatestProtocolTime")
    val plLatestProtocolTime: String? =
        AppUtils.getInstance().formatTime(AppSession.getInstance().getPlLatestProtocolTime()),

    @SerializedName("addCashJourney")
    var addCashJourney: JsonObject? = null,

    @SerializedName("kycJourney")
    var kycJourneyJson: JsonObject? = null,

    @SerializedName("launchToLobbyJourney")
    var launchToLobbyJourney: JsonObject? = null,
    @SerializedName("LaunchToLobbyBreakUp")
    var LaunchToLobbyBreakUp: JsonObject? = null,

    @SerializedName("pokerCallbacksJourney")
    var pokerCallbacksJourney: JsonObject? = null,

    @SerializedName("claimGvJourney")
    var claimGvJourney: JsonObject? = null,
    @SerializedName("userLoginJourney")
    var userLoginJourney: JsonObject? = null,
    @SerializedName("plotline")
    var plotline: JsonObject? = null

) {
    // The companion is named, so callers may write either RequestFormatObject.fromJson or
    // RequestFormatObject.Factory.fromJson.
    companion object Factory {
        // Builds a request with the event data stored under the field matching the journey name.
        fun fromJson(jsonObject: JSONObject?, eventName: String?, journey: String): RequestFormatObject {
            // Created before the try so the method returns a request in every case; if a later
            // step throws, the request keeps its defaults, with type "loginJourney" and every
            // journey field null.
            val requestFormatObject = RequestFormatObject()
            try {
                // A null input becomes an empty object; a non-null one is used directly, so the
                // caller's JSONObject itself gains the eventName key.
                var jsonObject1: JSONObject = jsonObject ?: JSONObject()
                // With a null eventName, org.json's put removes any existing eventName mapping
                // instead of storing a null.
                jsonObject1.put("eventName", eventName)
                // The round trip through text turns the org.json object into a Gson JsonObject,
                // the type the journey fields hold.
                var jasonObject =
                    JsonParser.parseString(jsonObject1.toString()).asJsonObject

                // Locale.ROOT keeps the lowercasing independent of the device language; for
                // example "HomePage" becomes "homepage", which sets type "homepageJourney" and
                // fills homePageJourney.
                when (journey.lowercase(Locale.ROOT)) {
                    "userlogin" -> {
                        requestFormatObject.type = "loginJourney"
                        requestFormatObject.loginJourney = jasonObject
                    }

                    "carnival" -> {
                        requestFormatObject.type = "CarnivalJourney"
                        requestFormatObject.carnivalJourney = jasonObject
                    }

                    "homepage" -> {
                        requestFormatObject.type = "homepageJourney"
                        requestFormatObject.homePageJourney = jasonObject
                    }

                    "rstsjourney" -> {
                        requestFormatObject.type = "rstsJourney"
                        requestFormatObject.rstsJourneyJson = jasonObject
                    }

                    "addcashjourney" -> {
                        requestFormatObject.type = "addCashJourney"
                        requestFormatObject.addCashJourney = jasonObject
                    }
                    "kycjourney" -> {
                        requestFormatObject.type = "KYCJourney"
                        requestFormatObject.kycJourneyJson = jasonObject
                    }
                    "launchtolobbyjourney" -> {
                        requestFormatObject.type = "launchToLobbyJourney"
                        requestFormatObject.launchToLobbyJourney = jasonObject
                    }
                    "launchtolobbybreakup" -> {
                        requestFormatObject.type = "LaunchToLobbyBreakUp"
                        requestFormatObject.LaunchToLobbyBreakUp = jasonObject
                    }
                    "pokerCallbacksJourney".lowercase(Locale.ROOT) -> {
                        requestFormatObject.type = "pokerCallbacksJourney"
                        requestFormatObject.pokerCallbacksJourney = jasonObject
                    }
                    "claimGvJourney".lowercase(Locale.ROOT) -> {
                        requestFormatObject.type = "claimGvJourney"
                        requestFormatObject.claimGvJourney = jasonObject
                    }
                    "userLoginJourney".lowercase(Locale.ROOT) -> {
                        requestFormatObject.type = "userLoginJourney"
                        requestFormatObject.userLoginJourney = jasonObject
                    }
                    "plotline".lowercase(Locale.ROOT) -> {
                        requestFormatObject.type = "plotline"
                        requestFormatObject.plotline = jasonObject
                    }
                    else -> {
                        // Any unmatched name, such as "lobby", lands in journeyJson, stored under
                        // the key "Journey".
                        requestFormatObject.type = "Journey"
                        requestFormatObject.journeyJson = jasonObject
                    }
                }
            } catch (e: Exception) {
                // The failure is only printed; the caller still gets the request as built so far.
                e.printStackTrace()
            }
            return requestFormatObject
        }
    }

}
