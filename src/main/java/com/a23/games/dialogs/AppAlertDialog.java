package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * An alert with a title, a message and an OK button.
 */
public class AppAlertDialog extends AlertDialog {

    public AppAlertDialog(Activity activity, String message, String title) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    /** Shows a server's error (code) for what the alert asked about in place of its message. */
    public void showFieldError(String code, String message) {
        setMessage(message);
    }
}
