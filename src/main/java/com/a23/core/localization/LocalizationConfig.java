package com.a23.core.localization;

/**
 * The platform's localization settings (Gson): the language the player selected.
 */
public class LocalizationConfig {
    private SelectedLanguage selectedLanguage;

    public static class SelectedLanguage {
        private int languageId;
        private String countryId;

        public int getLanguageId() { return languageId; }
        public String getCountryId() { return countryId; }
    }

    public SelectedLanguage getSelectedLanguage() {
        return selectedLanguage;
    }
}
