package com.a23.games.common;

import android.content.Context;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * A common dialog that tells the user why a request stopped (type: socialAlert, registrationBlocked,
 * registrationBlockedForA23, multipleFailedLoginAttempts), with an OK button.
 */
public class DialogRequest extends AlertDialog {
    public DialogRequest(Context activity, int theme, String message, String type) {
        super(activity, theme);
        setTitle(activity.getString(R.string.app_name));
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
