package com.a23.games.gstWallet;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Locale;

/**
 * The GST breakup of an add cash: what is paid, what reaches the deposit balance, and the GST at its rate.
 */
public class GstInfoDialog extends AlertDialog {
    public GstInfoDialog(Context context, int theme, double netAmount, double depositAmount, double gstAmount, double gstRate) {
        super(context, theme);
        setTitle("GST");
        setMessage(String.format(Locale.US, "Add cash: ₹%.2f\nDeposit: ₹%.2f\nGST (%s%%): ₹%.2f", netAmount, depositAmount,
                gstRate == (long) gstRate ? String.valueOf((long) gstRate) : String.valueOf(gstRate), gstAmount));
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
