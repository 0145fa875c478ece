package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * A message with a title and an OK button.
 */
public class MessageDialog extends AlertDialog {

    public MessageDialog(Activity activity, String message, String title) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
