package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Tells the user how to get back into the account; source names the screen it was opened from.
 */
public class ForgotPasswordDialog extends AlertDialog {

    public ForgotPasswordDialog(Activity activity, String source) {
        super(activity);
        setTitle(activity.getString(R.string.forgot_password_title));
        setMessage(activity.getString(R.string.forgot_password_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
