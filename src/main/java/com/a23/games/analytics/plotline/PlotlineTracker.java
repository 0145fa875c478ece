package com.a23.games.analytics.plotline;

import com.a23.games.common.EventLogger;

import org.json.JSONObject;

/**
 * The in-app engagement (Plotline) events. The Plotline SDK is not served here: the events go to the
 * app's event log under the "plotline" journey.
 */
public class PlotlineTracker {
    private static PlotlineTracker instance;

    public static synchronized PlotlineTracker getInstance() {
        if (instance == null) {
            instance = new PlotlineTracker();
        }
        return instance;
    }

    public void track(String event) {
        EventLogger.Companion.logEvent(new JSONObject(), event, "plotline");
    }

    /** An event with the page or item it concerns. */
    public void trackEvent(String event, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("value", value);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        EventLogger.Companion.logEvent(data, event, "plotline");
    }

    public void trackLogin() {
        track("login");
    }

    public void trackSignup(String source, String referralCode, String method) {
        track("signup");
    }
}
