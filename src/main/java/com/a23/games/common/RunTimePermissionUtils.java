package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a run-time permission.
 */
public class RunTimePermissionUtils {
    private static RunTimePermissionUtils instance;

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
}
