package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Shown on return from DigiLocker: the KYC documents are being checked; type names the flow
 * ("DigilockerPhoneKyc", or empty for the KYC screen's).
 */
public class DigilockerDialog extends AlertDialog {

    public DigilockerDialog(Context context, String type) {
        super(context);
        setTitle(context.getString(R.string.ui_digilocker_title));
        setMessage(context.getString(R.string.ui_digilocker_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
