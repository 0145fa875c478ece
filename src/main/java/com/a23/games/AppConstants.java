package com.a23.games;

import android.app.Activity;
import android.content.Context;

/**
 * Values the app sets once at start and hands out everywhere.
 */
public class AppConstants {
    private static final AppConstants instance = new AppConstants();
    /** The application context, set by A23GamesApplication. */
    public static Context appContext;
    /** The screen in front and its context, kept by A23GamesApplication as screens resume. */
    public static Activity context;
    public static Activity currentActivity;
    /** The preference under which this installation's device key is kept. */
    public static String deviceKey = "device_key";

    public static AppConstants getInstance() {
        return instance;
    }

    /** The screen in front (for Kotlin callers, which reach it through the instance). */
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
