package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Asks the user to verify the account (id, when known) that the server reported unverified; loginMode is
 * the login mode that met the error.
 */
public class VerifyAccountDialog extends AlertDialog {

    public VerifyAccountDialog(Activity activity, String accountId, String loginMode, String message) {
        super(activity);
        setTitle(activity.getString(R.string.verify_account_title));
        setMessage(accountId == null || accountId.isEmpty() ? message : message + "\n\n" + accountId);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    public void showError(String error) {
        setMessage(error);
    }
}
