package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * A message the server sends to the lobby; type names where it is shown ("lobby").
 */
public class LobbyMessageDialog extends AlertDialog {

    public LobbyMessageDialog(Context context, String type, String message) {
        super(context);
        setTitle(context.getString(R.string.ui_lobby_message_title));
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
