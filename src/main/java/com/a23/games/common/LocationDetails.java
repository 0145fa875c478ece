package com.a23.games.common;

/**
 * Where the player is, as the last location check found: the state.
 */
public class LocationDetails {
    private String state;

    public String getState() {
        return state;
    }
}
