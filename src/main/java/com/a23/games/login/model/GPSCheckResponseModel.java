package com.a23.games.login.model;

import com.hdw.models.LocationUpdatedConfigs;

/**
 * The server's answer to a GPS check: whether play is allowed where the player is (gpsStatus), the
 * state the position lies in (serverState) and what that state allows (locationUpdatedConfigs).
 */
public class GPSCheckResponseModel {
    private String gpsStatus;
    private String serverState;
    private LocationUpdatedConfigs locationUpdatedConfigs;

    public String getGpsStatus() {
        return gpsStatus;
    }

    public String getServerState() {
        return serverState;
    }

    public LocationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }
}
