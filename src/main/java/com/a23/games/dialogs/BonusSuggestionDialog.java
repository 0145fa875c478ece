/*
 * Shows the message as the title, with an Apply button for the first suggested bonus that passes
 * it to the GSTWalletActivity, and a Close button that dismisses.
 */
package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.wallet.model.ListOfBonus;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The suggested bonuses with a message: choosing one applies it on the add-cash screen.
 */
public class BonusSuggestionDialog extends AlertDialog {
    public BonusSuggestionDialog(Context context, List<ListOfBonus> suggestions, String message, GSTWalletActivity activity, CoroutineScope scope) {
        super(context);
        setTitle(message);
        // With a null or empty list only the Close button is added.
        if (suggestions != null && !suggestions.isEmpty()) {
            String[] codes = new String[suggestions.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = suggestions.get(i).getBonusCode();
            }
            // Apply hands suggestions.get(0) to checkToApplyBonusCard2 with "bonusSuggestion" as
            // its last argument.
            setButton(BUTTON_POSITIVE, "Apply " + codes[0], (dialog, which) ->
                    activity.checkToApplyBonusCard2(suggestions.get(0), 0, false, true, "bonusSuggestion"));
        }
        setButton(BUTTON_NEGATIVE, "Close", (dialog, which) -> dismiss());
    }
}
