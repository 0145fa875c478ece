package com.a23.games.common;

import java.util.HashMap;

/**
 * Where the player is, as the last location check found: the locality, state and country of its fix
 * (the location data's "locality", "state" and "country").
 */
public class LocationDetails {
    private final String locality;
    private final String state;
    private final String country;

    public LocationDetails(HashMap<String, String> locationData) {
        locality = locationData.get("locality");
        state = locationData.get("state");
        country = locationData.get("country");
    }

    public String getState() {
        return state;
    }
}
