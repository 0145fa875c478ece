package com.a23.games.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.a23.games.R;

import java.util.HashMap;

/**
 * Asks for location access before a location-checked action (data: the action's request); Allow requests the
 * location permission with gpsState as the request code.
 */
public class ActionDialog extends AlertDialog {

    public ActionDialog(Context context, int gpsState, HashMap<String, String> data) {
        super(context);
        setTitle(context.getString(R.string.ui_location_title));
        setMessage(context.getString(R.string.ui_location_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ui_location_allow), (dialog, which) -> {
            dismiss();
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, gpsState);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
