package com.a23.games.analytics.mixpanel;

import android.content.Context;

import com.a23.games.AppConstants;
import com.a23.games.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The app's Mixpanel events, sent through the Mixpanel SDK to the project token and server in the settings.
 */
public class MixPanelAnalytics {
    private static MixPanelAnalytics instance;
    private final MixpanelAPI mixpanel;

    private MixPanelAnalytics(Context context) {
        mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false);
        mixpanel.setServerURL(context.getString(R.string.mixpanel_server_url));
    }

    public static synchronized MixPanelAnalytics getInstance() {
        if (instance == null) {
            instance = new MixPanelAnalytics(AppConstants.appContext);
        }
        return instance;
    }

    public void trackEvent(String event, HashMap<String, Object> properties) {
        mixpanel.track(event, new JSONObject(properties));
    }
}
