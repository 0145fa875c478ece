package com.a23.games.common;

import android.app.Activity;
import android.app.Dialog;

/**
 * The net-banking choice of a payment, shown over the activity that started the payment.
 */
public class NetBankingDialog extends Dialog {
    public final Activity activity;

    public NetBankingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
