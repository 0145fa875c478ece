package com.app.location

import org.json.JSONObject

/**
 * Reads the location request a web page sends (a JSON object of strings) into a map.
 */
class LocationDataParser {
    companion object {
        fun parse(payload: String?): HashMap<String, String> {
            val map = HashMap<String, String>()
            if (payload.isNullOrEmpty()) return map
            val json = JSONObject(payload)
            for (key in json.keys()) {
                map[key] = json.optString(key)
            }
            return map
        }
    }
}
