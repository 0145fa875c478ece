/*
 * Builds a prompt with a title, a message and an EditText set as the dialog's own view. Its single
 * button, cancel, only dismisses the dialog.
 */
package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.a23.games.R;

/**
 * Asks for the OTP sent to the user's mobile number; type names the flow ("VerifyPwd").
 */
public class VerifyOtpDialog extends AlertDialog {

    public VerifyOtpDialog(Context context, int theme, boolean resend, boolean signup, String type) {
        super(context, theme);
        setTitle(context.getString(R.string.ui_verify_otp_title));
        setMessage(context.getString(R.string.ui_verify_otp_message));
        EditText otp = new EditText(context);
        otp.setHint(R.string.ui_otp_hint);
        // The number input class asks the soft keyboard for a digit keypad.
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        setView(otp);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
