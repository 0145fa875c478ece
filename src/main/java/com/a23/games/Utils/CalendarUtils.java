/*
 * Adds a tourney reminder to the device calendar and tells the tourney page that the reminder is
 * on. hasCalendarPermission checks the calendar write permission, and addEvent inserts the event
 * through the calendar content provider, then notifies the web page with "true".
 */
package com.a23.games.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.melsaro.common.ThirdPartyGamesWebview;

import java.util.TimeZone;

/**
 * Tourney reminders in the device calendar: the permission check and the event itself; the page is
 * told the reminder is on.
 */
public class CalendarUtils {
    /**
     * Created on the first getInstance call and then shared; it holds no state of its own.
     */
    private static CalendarUtils instance;

    public static synchronized CalendarUtils getInstance() {
        if (instance == null) {
            instance = new CalendarUtils();
        }
        return instance;
    }

    /**
     * Checks the calendar write permission only; addEvent does not check it, so callers check it
     * before inserting.
     */
    public boolean hasCalendarPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public void addEvent(Activity activity, TourneyEventDetails event) {
        ContentValues values = new ContentValues();
        // The event goes into the calendar whose id is 1.
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.DTSTART, event.getStartTime());
        // A missing or zero end time makes a zero-length event at the start time, for example
        // start 1000 and end 0 give DTEND 1000.
        values.put(CalendarContract.Events.DTEND, event.getEndTime() > 0 ? event.getEndTime() : event.getStartTime());
        // Times are stored with the device's current default zone id.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        // Runs only after insert returns, so the page hears "true" only when the insert did not
        // throw.
        ThirdPartyGamesWebview.getInstance().sendTourneyRemindMe("true");
    }
}
