package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Tells the user that the app is under maintenance, with the server's message when it sent one.
 */
public class AppUnderMaintenanceDialog extends AlertDialog {

    public AppUnderMaintenanceDialog(Activity activity, String message) {
        super(activity);
        setTitle(activity.getString(R.string.ui_maintenance_title));
        setMessage(message == null || message.isEmpty() ? activity.getString(R.string.ui_maintenance_message) : message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
