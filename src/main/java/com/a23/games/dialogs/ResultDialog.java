package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * The result of a password flow (type: on_changepwd_success, onsuccess, kycsetPwd, exceededOTPError), with an
 * OK button; a message given with the type is shown in place of the type's own text.
 */
public class ResultDialog extends AlertDialog {

    public ResultDialog(Context context, String type) {
        this(context, null, type);
    }

    public ResultDialog(Context context, String message, String type) {
        super(context);
        if ("on_changepwd_success".equalsIgnoreCase(type)) {
            setTitle(context.getString(R.string.ui_result_password_changed_title));
            setMessage(context.getString(R.string.pf_success_change_pwd));
        } else if ("onsuccess".equalsIgnoreCase(type)) {
            setTitle(context.getString(R.string.ui_result_password_created_title));
            setMessage(context.getString(R.string.ui_result_password_created));
        } else if ("kycsetPwd".equalsIgnoreCase(type)) {
            setTitle(context.getString(R.string.ui_result_password_created_title));
            setMessage(context.getString(R.string.ui_result_kyc_password_set));
        } else if ("exceededOTPError".equalsIgnoreCase(type)) {
            setTitle(context.getString(R.string.ui_result_otp_limit_title));
        } else {
            setTitle(context.getString(R.string.app_name));
        }
        if (message != null) {
            setMessage(message);
        }
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
