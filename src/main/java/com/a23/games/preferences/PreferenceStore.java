package com.a23.games.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.a23.games.AppConstants;

/**
 * The app's saved values, kept in SharedPreferences.
 */
public class PreferenceStore {
    private static final String PREFS = "a23_games";
    private static final String LOGIN_MODE = "login_mode";
    private static final String SAVED_MOBILE = "saved_mobile";
    private static final String SAVED_NAME = "saved_name";
    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppConstants.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** MobileOtp, nameOTPLoign, numPwdLogin or namePWDLoign; null before the first login. */
    public String getLoginMode() {
        return prefs().getString(LOGIN_MODE, null);
    }

    public void setLoginMode(String loginMode) {
        prefs().edit().putString(LOGIN_MODE, loginMode).apply();
    }

    /** The mobile number of the last login, or null. */
    public String getSavedMobile() {
        return prefs().getString(SAVED_MOBILE, null);
    }

    /** The username of the last login, or null. */
    public String getSavedName() {
        return prefs().getString(SAVED_NAME, null);
    }
}
