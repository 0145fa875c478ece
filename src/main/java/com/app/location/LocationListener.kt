package com.app.location

/**
 * A screen that fetches the location when a feature asks for one (queryString: the feature's data;
 * tournamentId: the tournament it is for, or the feature's name).
 */
interface LocationListener {
    fun fetchLocation(queryString: HashMap<String, String>, tournamentId: String?)
}
