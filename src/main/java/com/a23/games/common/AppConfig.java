package com.a23.games.common;

/**
 * The app's configuration, as AppSession.getConfig() hands it out.
 */
public class AppConfig {
    public String appVariant = "";
}
