package com.a23.games.common;

import android.util.Log;

/**
 * The app's logger: one instance for the process.
 */
public class AppLogger {
    private static final String TAG = "A23Games";
    private static AppLogger instance;

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    /** Logs an exception caught on the given screen or context (which may be null). */
    public void logException(Object origin, Throwable e) {
        Log.e(TAG, origin == null ? "exception" : "exception in " + origin.getClass().getSimpleName(), e);
    }
}
