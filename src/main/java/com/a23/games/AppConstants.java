package com.a23.games;

import android.content.Context;

/**
 * Values the app sets once at start and hands out everywhere.
 */
public class AppConstants {
    /** The application context, set by A23GamesApplication. */
    public static Context appContext;
    /** The preference under which this installation's device key is kept. */
    public static String deviceKey = "device_key";
}
