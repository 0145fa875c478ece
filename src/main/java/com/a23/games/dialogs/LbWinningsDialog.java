/*
 * An OK-only alert whose message formats the winnings string into a resource template.
 */
package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Congratulates the user on the leaderboard winnings given.
 */
public class LbWinningsDialog extends AlertDialog {

    public LbWinningsDialog(Context context, String winnings) {
        super(context);
        setTitle(context.getString(R.string.ui_lb_winnings_title));
        // The resource needs a format placeholder for the winnings to appear in the text.
        setMessage(context.getString(R.string.ui_lb_winnings_message, winnings));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
