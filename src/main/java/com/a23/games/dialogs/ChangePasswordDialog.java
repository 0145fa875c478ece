package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Tells the user that the password has to be changed; source names the flow ("changepwd"). The server's
 * answers to the change are shown on it.
 */
public class ChangePasswordDialog extends AlertDialog {

    public ChangePasswordDialog(Context context, String source) {
        super(context);
        setTitle(context.getString(R.string.ui_change_password_title));
        setMessage(context.getString(R.string.ui_change_password_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_close), (dialog, which) -> dismiss());
    }

    public void showMessage(String message) {
        setMessage(message);
    }
}
