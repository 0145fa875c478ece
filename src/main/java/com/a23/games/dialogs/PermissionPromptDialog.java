/*
 * Shows a location prompt whose Allow button dismisses and asks for fine and coarse location with
 * request code 1. Cancel only dismisses.
 */
package com.a23.games.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.a23.games.R;

/**
 * Asks again for location access after the system's prompt was refused; Allow requests the permission.
 */
public class PermissionPromptDialog extends AlertDialog {

    public PermissionPromptDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.ui_location_title));
        setMessage(context.getString(R.string.ui_location_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ui_location_allow), (dialog, which) -> {
            dismiss();
            // Requesting needs an Activity, so from any other Context Allow just closes the
            // prompt.
            if (context instanceof Activity) {
                // Request code 1 reaches the activity's permission result callback.
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
