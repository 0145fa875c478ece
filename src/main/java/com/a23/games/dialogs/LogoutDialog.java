package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Asks the user to confirm logging out; source names where it was opened from ("logoutclick").
 */
public class LogoutDialog extends AlertDialog {

    public LogoutDialog(Context context, int theme, String source) {
        super(context, theme);
        setTitle(context.getString(R.string.ui_logout_title));
        setMessage(context.getString(R.string.ui_logout_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ui_logout_title), (dialog, which) -> dismiss());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
