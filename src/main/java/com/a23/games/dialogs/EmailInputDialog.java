package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.a23.games.R;

/**
 * Asks for the user's email id under the given title; inputType names the field ("email"), source the screen
 * it was opened from ("contactUs").
 */
public class EmailInputDialog extends AlertDialog {

    public EmailInputDialog(Activity activity, String title, String inputType, String source) {
        super(activity);
        setTitle(title);
        EditText email = new EditText(activity);
        email.setHint(R.string.ui_email_hint);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setView(email);
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
