package com.a23.games.socket;

import com.a23.games.Utils.AppUtils;

/**
 * What the socket session holds: the session id of this app session and the token the server gave
 * at login success.
 */
public class SocketDataContainer {
    private static SocketDataContainer instance;
    private String token;

    public static synchronized SocketDataContainer getInstance() {
        if (instance == null) {
            instance = new SocketDataContainer();
        }
        return instance;
    }

    public String getSessionId() {
        return AppUtils.getInstance().getSessionId();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
