package com.melsaro.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.a23.games.AppConstants;

/**
 * The lobby's splash animation: a downloaded animation (its URL and last-modified time, -1 when
 * none) and how often the splash has been shown.
 */
public class SplashPreferences {
    private static SplashPreferences instance;

    public static synchronized SplashPreferences getInstance() {
        if (instance == null) {
            instance = new SplashPreferences();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppConstants.appContext.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE);
    }

    public long getLastModified() {
        return prefs().getLong("last_modified", -1);
    }

    public String getAnimationFile() {
        return prefs().getString("animation_file", "");
    }

    public void onAnimationShown() {
        prefs().edit().putInt("shown_count", prefs().getInt("shown_count", 0) + 1).apply();
    }
}
