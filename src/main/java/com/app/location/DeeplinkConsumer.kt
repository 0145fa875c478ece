package com.app.location

/**
 * Opens the deep link a location request carries once the location is known.
 */
fun interface DeeplinkConsumer {
    fun accept(deeplinkData: HashMap<*, *>)
}
