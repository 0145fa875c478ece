package com.a23.games.common;

import android.content.Context;
import android.app.AlertDialog;

import com.a23.games.R;
import com.a23.games.wallet.model.LimitsBreachModel;

/**
 * A common dialog that tells the user why a request stopped (type: socialAlert, registrationBlocked,
 * registrationBlockedForA23, multipleFailedLoginAttempts, or a logout's type), with an OK button.
 */
public class DialogRequest extends AlertDialog {
    public DialogRequest(Context activity, int theme, String message, String type) {
        super(activity, theme);
        setTitle(activity.getString(R.string.app_name));
        // A logout (processLogout2) sends its type alone: the dialog tells why.
        setMessage(!message.isEmpty() ? message : activity.getString("Duplicate Login".equalsIgnoreCase(type) ? R.string.logout_duplicate_login
                : "API fail".equalsIgnoreCase(type) ? R.string.logout_api_fail : R.string.logout_other));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    /** A limit the add cash breaches (type "limitsBreach"): the breach's title and message. */
    public DialogRequest(Context activity, LimitsBreachModel breach, String title, String type) {
        super(activity);
        setTitle(title);
        setMessage(breach.getMessage());
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }

    /** A request of the add-cash screen (type "kyc", "purcahselimits"): header, message and the action's button; amount is what was typed. */
    public DialogRequest(Context activity, String message, String type, String button, String header, String flow, String amount) {
        super(activity);
        setTitle(header);
        setMessage(message);
        setButton(BUTTON_POSITIVE, button, (dialog, which) -> dismiss());
    }
}
