package com.app.location

/**
 * A screen that runs a location check when a feature asks for one (from: the feature).
 */
interface LocationListener {
    fun onLocationRequest(request: HashMap<String, String>, from: String)
}
