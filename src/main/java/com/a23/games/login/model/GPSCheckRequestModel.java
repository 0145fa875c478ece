package com.a23.games.login.model;

/**
 * The player's position, sent for the server's check of where play is allowed.
 */
public class GPSCheckRequestModel {
    private double latitude;
    private double longitude;

    public GPSCheckRequestModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
