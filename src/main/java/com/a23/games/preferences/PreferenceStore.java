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

    /** Keeps the mobile number or username of a login that went through (the other is null). */
    public void saveLoginId(String mobile, String name) {
        prefs().edit().putString(SAVED_MOBILE, mobile).putString(SAVED_NAME, name).apply();
    }

    /** The token of the saved session, or null. */
    public String getAuthToken() {
        return prefs().getString("auth_token", null);
    }

    /** The session's access (mlt) token from the last login or token refresh: the auth token. */
    public void setMltToken(String mltToken) {
        prefs().edit().putString("auth_token", mltToken).apply();
    }

    public String getStoredToken() {
        return getAuthToken();
    }

    public void setRefreshToken(String refreshToken) {
        prefs().edit().putString("refresh_token", refreshToken).apply();
    }

    public String getRefreshToken() {
        return prefs().getString("refresh_token", null);
    }

    /** "true" when play needs the location check to pass. */
    public String getLocationCheckFlag() {
        return prefs().getString("location_check_flag", null);
    }

    public void setSessionId(String sessionId) {
        prefs().edit().putString("session_id", sessionId).apply();
    }

    /** "show" while a campaign (RSTS) waits to be shown in the lobby. */
    public String getEventFlag() {
        return prefs().getString("event_flag", null);
    }

    /** The logged-in player's mobile number. */
    public String getMobileNumber() {
        return prefs().getString("mobile_number", null);
    }

    /** The key of the player's saved preferences. */
    public String getUserKey() {
        return prefs().getString("user_key", null);
    }

    /** The token the preference requests carry. */
    public String getUserToken() {
        return prefs().getString("user_token", null);
    }

    public void setEventFlag(String eventFlag) {
        prefs().edit().putString("event_flag", eventFlag).apply();
    }

    public void setAutoLogin(String autoLogin) {
        prefs().edit().putString("auto_login", autoLogin).apply();
    }

    public void setLogoutFlag(String logoutFlag) {
        prefs().edit().putString("logout_flag", logoutFlag).apply();
    }

    public boolean isRememberMeEnabled() {
        return prefs().getBoolean("remember_me", false);
    }

    /** Keeps the password of a remembered login. */
    public void savePassword(String password) {
        prefs().edit().putString("saved_password", password).apply();
    }

    public void setSavedPassword(String password) {
        savePassword(password);
    }

    /** The player's preferences (JSON), kept under the player's key. */
    public void savePreferences(String userKey, String preferences) {
        prefs().edit().putString("preferences_" + userKey, preferences).apply();
    }

    /** "show" while a lobby campaign (RSTS) waits for the lobby. */
    public void setRstsShowState(String state) {
        prefs().edit().putString("event_flag", state).apply();
    }

    /** The logged-in player's id, or null. */
    public String getUserId() {
        return prefs().getString("user_id", null);
    }

    public void setDisplayName(String displayName) {
        prefs().edit().putString("display_name", displayName).apply();
    }

    /** How many times the language prompt has been shown after sign-up. */
    public int getLanguagePromptCount() {
        return prefs().getInt("language_prompt_count", 0);
    }

    public void setLanguagePromptCount(int count) {
        prefs().edit().putInt("language_prompt_count", count).apply();
    }

    /** The game the lobby last opened, or null. */
    public String getGameId() {
        return prefs().getString("game_id", null);
    }
}
