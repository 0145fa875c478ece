package com.a23.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a23.games.rsts.models.RSTSData;
import com.a23.rsts.listeners.RSTSEventListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A campaign (RSTS, template two) as a bottom sheet: its title and message; closing it tells the
 * listener.
 */
public class RSTSBottomSheet extends BottomSheetDialogFragment {
    private final RSTSData data;
    private final RSTSEventListener listener;

    public RSTSBottomSheet(Context context, String rstsJson, RSTSEventListener listener) {
        this.data = new Gson().fromJson(rstsJson, RSTSData.class);
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return campaignView(inflater.getContext(), data);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        HashMap<String, String> event = new HashMap<>();
        event.put("campaignId", data.getMetadata().getId());
        listener.onEvent("RstsFlowClosed", event);
    }

    /** The campaign's title above its message. */
    static View campaignView(Context context, RSTSData data) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        TextView message = new TextView(context);
        if (data.getTemplate() != null) {
            title.setText(data.getTemplate().getTitle() != null ? data.getTemplate().getTitle().getText() : "");
            message.setText(data.getTemplate().getMessage() != null ? data.getTemplate().getMessage().getText() : "");
        }
        layout.addView(title);
        layout.addView(message);
        return layout;
    }
}
