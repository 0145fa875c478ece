package com.a23.games.upgrade;

import com.a23.core.localization.LanguageConfig;
import com.a23.core.localization.LocalizationConfig;

/**
 * The platform's version details (Gson): the blank hours and maintenance messages and the language settings.
 */
public class PlatformVersionDetailsModel {
    private String blankHoursMessage;
    private String maintenanceMessage;
    private LanguageConfig languageConfig;
    private LocalizationConfig localizationConfig;

    public String getBlankHoursMessage() {
        return blankHoursMessage;
    }

    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }

    public LanguageConfig getLanguageConfig() {
        return languageConfig;
    }

    public LocalizationConfig getLocalizationConfig() {
        return localizationConfig;
    }
}
