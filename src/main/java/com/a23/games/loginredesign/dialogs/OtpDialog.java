package com.a23.games.loginredesign.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.login.loginpresenters.LoginPresenter;

/**
 * Asks for the OTP sent to the session's mobile number; source is the flow it serves (login, signup,
 * nameOTPLoign). Submit sends the OTP through LoginPresenter and the dialog stays open until the
 * login closes it; server errors about the OTP replace its message.
 */
public class OtpDialog extends AlertDialog {
    private final EditText otpInput;
    private final String source;

    public OtpDialog(Activity activity, int theme, String source) {
        super(activity, theme);
        this.source = source;
        setTitle(activity.getString(R.string.otp_title));
        setMessage(activity.getString(R.string.otp_message, "+91 " + AppSession.getInstance().getMobileNumber()));
        otpInput = new EditText(activity);
        otpInput.setHint(R.string.otp_hint);
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        setView(otpInput);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.otp_submit), (dialog, which) -> { });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.login_dialog_close), (dialog, which) -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> LoginPresenter.getInstance().requestOtp(
                AppSession.getInstance().getMobileNumber(), "", otpInput.getText().toString(), "", "OtpReceived", source));
    }

    public void showError(String error) {
        setMessage(error);
    }

    public void setErrorText(String error) {
        showError(error);
    }
}
