package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.a23.games.R;

/**
 * A message under a title (and a subtitle, when given) with an OK button.
 */
public class TitledDialog extends AlertDialog {

    public TitledDialog(Activity activity, int theme, String title, String subtitle, String message) {
        super(activity, theme);
        setTitle(title);
        setMessage(subtitle == null || subtitle.isEmpty() ? message : subtitle + "\n\n" + message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
