package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Information with a title, a message and an OK button.
 */
public class InfoDialog extends AlertDialog {

    public InfoDialog(Activity activity, String title, String message) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
