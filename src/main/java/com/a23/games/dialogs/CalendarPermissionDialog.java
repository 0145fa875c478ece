/*
 * Prompts before the system calendar permission request. Allow dismisses, then requests both read
 * and write calendar access for the activity.
 */
package com.a23.games.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.core.app.ActivityCompat;

import com.a23.games.R;

/**
 * Asks for the calendar permission a tourney reminder needs (request 2022).
 */
public class CalendarPermissionDialog extends AlertDialog {

    public CalendarPermissionDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.lobby_calendar_permission));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.lobby_allow), (dialog, which) -> {
            dismiss();
            // The activity's onRequestPermissionsResult receives 2022 as the request code.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 2022);
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
