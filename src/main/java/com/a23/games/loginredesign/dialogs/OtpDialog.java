package com.a23.games.loginredesign.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;
import com.a23.games.common.AppSession;

/**
 * Asks for the OTP sent to the session's mobile number; source is the flow it serves (login, signup,
 * nameOTPLoign). Server errors about the OTP replace its message.
 */
public class OtpDialog extends AlertDialog {

    public OtpDialog(Activity activity, int theme, String source) {
        super(activity, theme);
        setTitle(activity.getString(R.string.otp_title));
        setMessage(activity.getString(R.string.otp_message, "+91 " + AppSession.getInstance().getMobileNumber()));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.login_dialog_close), (dialog, which) -> dismiss());
    }

    public void showError(String error) {
        setMessage(error);
    }

    public void setErrorText(String error) {
        showError(error);
    }
}
