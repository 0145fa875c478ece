package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * A message with a title and an OK button (or a button with the text given).
 */
public class MessageDialog extends AlertDialog {

    public MessageDialog(Activity activity, String message, String title) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    public MessageDialog(Context context, String title, String message, String button) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, button, (dialog, which) -> dismiss());
    }
}
