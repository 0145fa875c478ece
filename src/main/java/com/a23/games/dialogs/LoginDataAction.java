package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;
import com.a23.games.gstWallet.LoginSdata;

/**
 * The popup the server sends with the login data: its title and message.
 */
public class LoginDataAction extends AlertDialog {

    public LoginDataAction(Context context, LoginSdata data) {
        super(context);
        setTitle(data.getTitle());
        setMessage(data.getMessage());
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
