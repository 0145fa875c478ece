package com.a23.games.permissions.model;

/**
 * Where the player was found by the last location fetch of the add-cash flow (the state's name).
 */
public class LocationData {
    private final String state;

    public LocationData(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
