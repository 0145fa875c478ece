package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The signup popup; a server error (code, message) replaces its message.
 */
public class SignupDialog extends AlertDialog {
    public final Context context;

    public SignupDialog(Activity activity) {
        super(activity);
        context = activity;
    }

    public void showError(String code, String error) {
        setMessage(error);
    }
}
