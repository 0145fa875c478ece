/*
 * An OK-only alert with fixed title and message resources; it holds no state and OK just
 * dismisses.
 */
package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Tells the user that the network is gone.
 */
public class PopupDialog extends AlertDialog {

    public PopupDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.ui_network_title));
        setMessage(activity.getString(R.string.ui_network_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
