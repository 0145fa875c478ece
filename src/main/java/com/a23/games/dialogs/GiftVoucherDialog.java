package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.R;

/**
 * Tells the user that a gift voucher has arrived; source names where ("login_GV").
 */
public class GiftVoucherDialog extends AlertDialog {

    public GiftVoucherDialog(Context context, String source) {
        super(context);
        setTitle(context.getString(R.string.ui_gift_voucher_title));
        setMessage(context.getString(R.string.ui_gift_voucher_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_dialog_ok), (dialog, which) -> dismiss());
    }
}
