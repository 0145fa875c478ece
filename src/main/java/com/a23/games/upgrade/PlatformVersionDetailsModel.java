package com.a23.games.upgrade;

import com.a23.core.localization.LanguageConfig;
import com.a23.core.localization.LocalizationConfig;

/**
 * The platform's version details (Gson): the blank hours and maintenance messages, the language settings
 * and whether campaigns navigate through the hosting screen.
 */
public class PlatformVersionDetailsModel {
    private String blankHoursMessage;
    private String maintenanceMessage;
    private LanguageConfig languageConfig;
    private LocalizationConfig localizationConfig;
    private boolean navigationEnabled;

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

    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }
}
