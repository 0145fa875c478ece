package com.a23.games.gstWallet;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Locale;

/**
 * Tells the player a bonus code was applied and what it is worth.
 */
public class BonusNotification extends AlertDialog {
    public BonusNotification(Context context, double bonusAmount, String bonusCode) {
        super(context);
        setTitle("Bonus applied");
        setMessage(String.format(Locale.US, "%s applied: you get ₹%.0f bonus", bonusCode, bonusAmount));
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
