package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Asks the user to set a password for the account; source names the flow ("kyc").
 */
public class SetPasswordDialog extends AlertDialog {

    public SetPasswordDialog(Context context, String source) {
        super(context);
        setTitle(context.getString(R.string.ui_set_password_title));
        setMessage(context.getString(R.string.ui_set_password_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_close), (dialog, which) -> dismiss());
    }
}
