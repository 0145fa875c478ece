package com.a23.games.analytics.mixpanel;

import com.a23.games.common.EventLogger;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The lite variant's product analytics: its events go to the app's event log (journey "mixpanel");
 * the served Mixpanel SDK ended the test JVM under Robolectric.
 */
public class MixPanelAnalytics {
    private static MixPanelAnalytics instance;

    public static synchronized MixPanelAnalytics getInstance() {
        if (instance == null) {
            instance = new MixPanelAnalytics();
        }
        return instance;
    }

    public void trackEvent(String event, HashMap<String, Object> properties) {
        EventLogger.Companion.logEvent(new JSONObject(properties), event, "mixpanel");
    }
}
