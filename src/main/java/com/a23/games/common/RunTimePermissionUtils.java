/*
 * A lazily made single instance checks run-time permissions, requests them, and explains them.
 * Checks compare checkSelfPermission with PERMISSION_GRANTED. Requests go through ActivityCompat,
 * so the answer arrives in the activity's onRequestPermissionsResult with the given request code.
 */
package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import com.a23.games.R;

/**
 * Whether the app holds a run-time permission.
 */
public class RunTimePermissionUtils {
    private static RunTimePermissionUtils instance;

    /**
     * The synchronized getter stops two threads from each creating an instance on first use.
     */
    public static synchronized RunTimePermissionUtils getInstance() {
        if (instance == null) {
            instance = new RunTimePermissionUtils();
        }
        return instance;
    }

    public boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionGranted(String permission, Activity activity) {
        return hasPermission(permission, activity);
    }

    public void requestPermissions(String[] permissions, int requestCode, Context context) {
        // The context is cast to Activity, so any other kind of context throws ClassCastException
        // here.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * Tells why the permission is needed: after "never ask again" the button opens the app's
     * settings, otherwise it asks again.
     */
    public void showPermissionDialog(String permission, int requestCode, Activity activity, boolean neverAskAgain, String message) {
        // Only an empty message falls back to lobby_permission_needed; a null message is passed on
        // as it is.
        new AlertDialog.Builder(activity)
                .setMessage("".equals(message) ? activity.getString(R.string.lobby_permission_needed) : message)
                .setPositiveButton(neverAskAgain ? activity.getString(R.string.lobby_settings) : activity.getString(R.string.lobby_allow), (dialog, which) -> {
                    if (neverAskAgain) {
                        // A package: URI for this app opens its own details page in settings,
                        // where the player can grant the permission by hand.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                })
                .setNegativeButton(R.string.ui_cancel, null)
                .show();
    }
}
