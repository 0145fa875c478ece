package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The login popup over a screen other than the login screen; server errors replace its message.
 */
public class LoginDialog extends AlertDialog {
    public final Context context;

    public LoginDialog(Activity activity) {
        super(activity);
        context = activity;
    }

    public void showError(String error) {
        setMessage(error);
    }
}
