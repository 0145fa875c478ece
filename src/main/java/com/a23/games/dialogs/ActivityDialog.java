package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * The server's message during password creation by OTP ("OTP has been sent ..."); its OTP errors replace
 * the message.
 */
public class ActivityDialog extends AlertDialog {

    public ActivityDialog(Context context, String message) {
        super(context);
        setTitle(context.getString(R.string.ui_verify_otp_title));
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    public void showOtpError(String status, String message) {
        setMessage(message);
    }

    /** Redraws the dialog over the screen that came back. */
    public void refresh() {
        getWindow().getDecorView().invalidate();
    }
}
