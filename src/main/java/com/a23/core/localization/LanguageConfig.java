package com.a23.core.localization;

import java.util.List;

/**
 * The languages the app offers (Gson), by name, and the one picked at first.
 */
public class LanguageConfig {
    private List<String> languages;
    private String defaultLanguage;

    public List<String> getLanguages() {
        return languages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }
}
