package com.a23.games.mlt_db

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator

class Converters {
    // Gson fills a blank request: one made by the no-argument constructor would take the session,
    // user and device of the time of the read for each field the JSON leaves out (Gson writes no
    // nulls).
    private val gson = GsonBuilder().registerTypeAdapter(RequestFormatObject::class.java, InstanceCreator {
        RequestFormatObject(
            epochTimeStamp = 0, sessionId = null, channel = null, userName = null, displayName = null,
            deviceId = null, timeStamp = null, hbLatencyTrack = 0, deviceDetails = null, version = null,
            plLatestProtocol = null, plLatestProtocolTime = null
        )
    }).create()

    @TypeConverter
    fun fromRequest(request: RequestFormatObject?): String? = request?.let { gson.toJson(it) }

    @TypeConverter
    fun toRequest(json: String?): RequestFormatObject? =
        json?.let { gson.fromJson(it, RequestFormatObject::class.java) }
}
