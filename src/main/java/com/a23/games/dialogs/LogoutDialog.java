package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;
import com.a23.games.communication.CommunicationHandler;

/**
 * Asks the user to confirm logging out; source names where it was opened from ("logoutclick").
 * Logout takes the app's logout path (CommunicationHandler.forceLogout2): the user is cleared and
 * the login screen opens.
 */
public class LogoutDialog extends AlertDialog {

    public LogoutDialog(Context context, int theme, String source) {
        super(context, theme);
        setTitle(context.getString(R.string.ui_logout_title));
        setMessage(context.getString(R.string.ui_logout_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ui_logout_title), (dialog, which) -> CommunicationHandler.getInstance().forceLogout2(source, context));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
