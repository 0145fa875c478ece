package com.a23.games.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a23.games.KycModule.Data.KycDataManager;
import com.a23.games.R;
import com.a23.games.kyc.model.KycRequest;

/**
 * The KYC gate of an action (messageType) for a player without KYC: a see-through overlay with a spinner
 * while the player's KYC state is fetched, which then opens the KYC screen it names
 * (KycDataManager.startKyc); back closes it.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context, int theme, String messageType) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.ui_please_wait);
        layout.addView(text);
        setContentView(layout);
        setCancelable(true);
        KycDataManager.getInstance().startKyc(context, new KycRequest(messageType));
    }
}
