package com.a23.core.localization;

import java.util.List;

/**
 * The languages the app offers (Gson), by name.
 */
public class LanguageConfig {
    private List<String> languages;

    public List<String> getLanguages() {
        return languages;
    }
}
