package com.a23.games.common;

/**
 * The bridge of the app's other web screens, told what the lobby page sends and receives.
 */
public interface WebBridge {
    void postMessage(String message);

    void trackWebEvent(String eventName, java.util.HashMap<String, Object> data);
}
