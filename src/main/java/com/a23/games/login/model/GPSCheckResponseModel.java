package com.a23.games.login.model;

/**
 * The server's answer to a GPS check: whether play is allowed where the player is (gpsStatus) and
 * the state the position lies in (serverState).
 */
public class GPSCheckResponseModel {
    private String gpsStatus;
    private String serverState;

    public String getGpsStatus() {
        return gpsStatus;
    }

    public String getServerState() {
        return serverState;
    }
}
