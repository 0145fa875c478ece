/*
 * Shows a server campaign as a bottom sheet. The constructor stores the campaign JSON in the
 * arguments and keeps the listener. onCreate parses it with Gson, onCreateView builds the views
 * through campaignView, and onDismiss reports the close. Clicks and dismissal send events keyed by
 * the campaign id to the same listener, and a sheet without a listener is dismissed right after
 * creation.
 */
package com.a23.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a23.games.R;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.rsts.models.Buttons;
import com.a23.games.rsts.models.RSTSData;
import com.a23.games.rsts.models.Template;
import com.a23.rsts.listeners.RSTSEventListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A campaign (RSTS, template two) as a bottom sheet: its title, message and buttons; closing it
 * tells the listener.
 */
public class RSTSBottomSheet extends BottomSheetDialogFragment {
    /**
     * Parsed in onCreate from the arguments, so it is rebuilt on recreation; read by onCreateView
     * and onDismiss.
     */
    private RSTSData data;
    /**
     * Only in memory, so it is null after the framework recreates the sheet, which onCreate and
     * onDismiss check.
     */
    private RSTSEventListener listener;

    /** As the framework makes it again (a rotation, a restored process); without its listener it closes. */
    public RSTSBottomSheet() {
    }

    public RSTSBottomSheet(Context context, String rstsJson, RSTSEventListener listener) {
        Bundle arguments = new Bundle();
        // The JSON goes into the arguments, not a field, so it is there again after recreation.
        arguments.putString("rstsJson", rstsJson);
        setArguments(arguments);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson maps the JSON onto RSTSData; requireArguments throws if no Bundle was set.
        data = new Gson().fromJson(requireArguments().getString("rstsJson"), RSTSData.class);
        if (listener == null) {
            // Allows the dismiss to commit even after state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // this::dismiss is the close action, so a button click also leads to the close event in
        // onDismiss.
        return campaignView(inflater.getContext(), data, listener, this::dismiss);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A recreated sheet has no listener, so it reports nothing.
        if (listener == null) {
            return;
        }
        HashMap<String, String> event = new HashMap<>();
        event.put("campaignId", data.getMetadata().getId());
        listener.onEvent("RstsFlowClosed", event);
    }

    /**
     * The campaign's title above its message and its buttons: a button tells the listener
     * (RstsFlowClicked), opens the screen of its deeplink data, if any, and closes the campaign; a
     * closable template also has a close button.
     */
    static View campaignView(Context context, RSTSData data, RSTSEventListener listener, Runnable close) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        TextView message = new TextView(context);
        layout.addView(title);
        layout.addView(message);
        // Without a template the sheet holds just two empty text views.
        Template template = data.getTemplate();
        if (template != null) {
            title.setText(template.getTitle() != null ? template.getTitle().getText() : "");
            message.setText(template.getMessage() != null ? template.getMessage().getText() : "");
            if (template.getButtons() != null) {
                for (Buttons button : template.getButtons()) {
                    Button view = new Button(context);
                    view.setText(button.getTitle() != null ? button.getTitle().getText() : "");
                    view.setOnClickListener(v -> {
                        HashMap<String, String> event = new HashMap<>();
                        event.put("campaignId", data.getMetadata().getId());
                        // The label is read from the view, so an untitled button reports an empty
                        // string.
                        event.put("button", view.getText().toString());
                        listener.onEvent("RstsFlowClicked", event);
                        if (!button.getDeeplinkData().isEmpty()) {
                            CommunicationHandler.getInstance().openSelectedScreen(context, button.getDeeplinkData(), "rsts");
                        }
                        // Closing runs after the event and any navigation. In the sheet it
                        // triggers onDismiss, so one click yields RstsFlowClicked, then
                        // RstsFlowClosed.
                        close.run();
                    });
                    layout.addView(view);
                }
            }
            // This close button sends no click event; the sheet's onDismiss still reports the
            // close.
            if (template.isClose()) {
                Button view = new Button(context);
                view.setText(R.string.rsts_close);
                view.setOnClickListener(v -> close.run());
                layout.addView(view);
            }
        }
        return layout;
    }
}
