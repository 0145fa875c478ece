/*
 * Builds the bonus terms into one message: the offer text first, then one line per level. The
 * bonus code becomes the title, and a localized button only dismisses.
 */
package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.a23.core.localization.LocalizationManager3;
import com.a23.games.wallet.model.LevelDetails;
import com.a23.games.wallet.model.ListOfBonus;

import kotlinx.coroutines.CoroutineScope;

/**
 * A bonus's terms: its code, offer and each level's purchase range, percent and cap.
 */
public class BonusDetailsDialog extends AlertDialog {
    public BonusDetailsDialog(Context context, ListOfBonus bonus, LifecycleOwner owner, CoroutineScope scope, String source) {
        super(context);
        StringBuilder text = new StringBuilder();
        if (bonus != null) {
            if (bonus.getOfferText() != null) {
                text.append(bonus.getOfferText()).append('\n');
            }
            if (bonus.getLevels() != null) {
                for (LevelDetails level : bonus.getLevels()) {
                    // For example min 100, max 500, percent 10 and cap 50 give "₹100 - ₹500: 10%
                    // up to ₹50".
                    text.append("₹").append(level.getMinPurchase()).append(" - ₹").append(level.getMaxPurchase())
                            .append(": ").append(level.getBonusPercent()).append("% up to ₹").append(level.getMaxBonus()).append('\n');
                }
            }
            // With a null bonus no title is set and the message is empty.
            setTitle(bonus.getBonusCode());
        }
        // trim drops the newline after the last line.
        setMessage(text.toString().trim());
        setButton(BUTTON_POSITIVE, LocalizationManager3.getInstance().getString("PLAddCash.detailsTV"), (dialog, which) -> dismiss());
    }
}
