package com.a23.games.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.a23.games.rsts.models.RSTSData;
import com.a23.rsts.listeners.RSTSEventListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A campaign (RSTS, template one) over the whole screen: its title, message and buttons; closing it
 * tells the listener.
 */
public class RSTSFullScreenDialog extends Dialog {
    public RSTSFullScreenDialog(Context context, int theme, String rstsJson, RSTSEventListener listener) {
        super(context, theme);
        RSTSData data = new Gson().fromJson(rstsJson, RSTSData.class);
        setContentView(RSTSBottomSheet.campaignView(context, data, listener, this::dismiss));
        setOnDismissListener(dialog -> {
            HashMap<String, String> event = new HashMap<>();
            event.put("campaignId", data.getMetadata().getId());
            listener.onEvent("RstsFlowClosed", event);
        });
    }
}
