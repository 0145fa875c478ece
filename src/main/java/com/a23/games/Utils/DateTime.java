package com.a23.games.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the app's events write them.
 */
public class DateTime {
    /** The time as date and time of day, joined by the separator (for example 2026-12-16|21:30:05). */
    public static String formatTimestamp(long timeMillis, String separator) {
        return new SimpleDateFormat("yyyy-MM-dd'" + separator + "'HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
