package com.app.location

/**
 * A location request of a web page: its query (deep link data) and what opens it once the location
 * is known.
 */
class LocationRequest2(val queryString: HashMap<String, String>, val deeplinkConsumer: DeeplinkConsumer?)
