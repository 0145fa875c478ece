/*
 * A one-button alert with a fixed resource message and no title; OK only dismisses.
 */
package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * Tells the user there is no internet connection.
 */
public class NoInternetDialog extends AlertDialog {

    public NoInternetDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.lobby_no_internet));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.ok_txt), (dialog, which) -> dismiss());
    }
}
