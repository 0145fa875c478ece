package com.app.location

/**
 * One fix with the place the geocoder found for it (null where it found none).
 */
class LocationDataModel {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locality: String? = null
    var adminArea: String? = null
    var country: String? = null
}
