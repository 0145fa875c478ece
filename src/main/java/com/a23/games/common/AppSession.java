package com.a23.games.common;

import java.util.HashMap;

/**
 * The app's session: one instance for the process, holding what the screens share.
 */
public class AppSession {
    private static AppSession instance;

    private final AppConfig config = new AppConfig();
    private HashMap<String, HashMap<String, String>> platformStrings = new HashMap<>();

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public AppConfig getConfig() {
        return config;
    }

    public HashMap<String, HashMap<String, String>> getPlatformStrings() {
        return platformStrings;
    }

    public void setPlatformStrings(HashMap<String, HashMap<String, String>> platformStrings) {
        this.platformStrings = platformStrings;
    }
}
