package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * The lobby's popup; type "lobbyPsuedo" tells a player of the practice chips in the wallet. A message given
 * replaces the type's own text.
 */
public class LobbyPopupDialog extends AlertDialog {

    public LobbyPopupDialog(Context context, int theme, String message, String type) {
        super(context, theme);
        setTitle(context.getString(R.string.ui_lobby_popup_title));
        setMessage(message == null || message.isEmpty() ? context.getString(R.string.ui_lobby_popup_message) : message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
