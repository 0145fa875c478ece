package com.a23.games.gstWallet;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.wallet.model.ListOfBonus;

import java.util.Locale;

/**
 * Explains the instant or locked share of the applied bonus ("instantBonus" / "lockedBonus"): the total
 * bonus or the cap it comes from, the share's base and what the player gets now.
 */
public class BonusInfoDialog extends AlertDialog {
    public BonusInfoDialog(Context context, int theme, String type, ListOfBonus bonus, double total, double base, double share) {
        super(context, theme);
        boolean instant = "instantBonus".equals(type);
        String code = bonus != null ? bonus.getBonusCode() + ": " : "";
        setTitle(instant ? "Instant bonus" : "Locked bonus");
        setMessage(String.format(Locale.US, instant
                ? "%sTotal bonus ₹%.2f on a minimum of ₹%.2f. Added to your bonus balance now: ₹%.2f"
                : "%sUp to ₹%.2f, released as you play (₹%.2f special). Locked now: ₹%.2f", code, total, base, share));
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
