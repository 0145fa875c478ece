package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;

/**
 * Asks for the player's consent (a check box); the server's answer resets it or shows its error.
 */
public class ConsentDialog extends AlertDialog {
    private final CheckBox consent;

    public ConsentDialog(Activity activity) {
        super(activity);
        consent = new CheckBox(activity);
        setView(consent);
        setMessage("");
    }

    public void showError(String error) {
        setMessage(error);
    }

    public void resetConsent() {
        consent.setChecked(false);
    }
}
