/*
 * Holds the preferences that PresenterFactory.savePreferences turns into json with Gson; it
 * exposes setters only, so the values are read back through that json.
 */
package com.a23.games.userpreferences.models;

/**
 * The player's preferences as the preferences request sends them.
 */
public class UserPreferencesResponse {
    private String languagePreference;
    private String gamePreference;
    private String themePreference;
    private Object preferenceDetails;
    /**
     * Boxed, so an unset value stays null and Gson leaves it out of the json, unlike false.
     */
    private Boolean appSamplingAllowed;

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public void setGamePreference(String gamePreference) {
        this.gamePreference = gamePreference;
    }

    public void setThemePreference(String themePreference) {
        this.themePreference = themePreference;
    }

    public void setPreferenceDetails(Object preferenceDetails) {
        this.preferenceDetails = preferenceDetails;
    }

    public void setAppSamplingAllowed(Boolean appSamplingAllowed) {
        this.appSamplingAllowed = appSamplingAllowed;
    }
}
