package com.a23.games.analytics.clevertap;

import android.content.Context;

import com.a23.games.AppConstants;
import com.a23.games.R;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.HashMap;

/**
 * The app's analytics events, sent through the CleverTap SDK to the account and host in the settings.
 */
public class CleverTapAnalytics {
    private static CleverTapAnalytics instance;
    private final CleverTapAPI cleverTap;

    private CleverTapAnalytics(Context context) {
        CleverTapInstanceConfig config = CleverTapInstanceConfig.createInstance(context,
                context.getString(R.string.clevertap_account_id), context.getString(R.string.clevertap_token));
        config.setProxyDomain(context.getString(R.string.clevertap_proxy_domain));
        cleverTap = CleverTapAPI.instanceWithConfig(context, config);
    }

    public static synchronized CleverTapAnalytics getInstance() {
        if (instance == null) {
            instance = new CleverTapAnalytics(AppConstants.appContext);
        }
        return instance;
    }

    private void push(String event, String... keysAndValues) {
        HashMap<String, Object> properties = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null && !keysAndValues[i + 1].isEmpty()) {
                properties.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        if (cleverTap != null) {
            cleverTap.pushEvent(event, properties);
        }
    }

    /** The user switched between OTP and password login (method: useOTP or usepassword). */
    public void trackLoginMethod(String loginId, String mobile, String email, String method) {
        push("Login Method", "Login Id", loginId, "Mobile", mobile, "Email", email, "Method", method);
    }

    /** A login attempt (method: otp_login or pwd_login), with the error it met, if any. */
    public void trackLogin(String userName, String mobile, String error, String sessionId, String method) {
        push("Login", "Username", userName, "Mobile", mobile, "Error", error, "Session Id", sessionId, "Method", method);
    }

    public void trackTroubleLogin(String sessionId, String loginId, String source) {
        push("Trouble Login", "Session Id", sessionId, "Login Id", loginId, "Source", source);
    }

    public void trackReferralTap(String sessionId) {
        push("Referral Tap", "Session Id", sessionId);
    }
}
