/*
 * A lazily created singleton for the notification permission and for the notifications the app
 * posts itself. requestPermission records that a prompt was made and, on API 33 and up, asks for
 * POST_NOTIFICATIONS with request code 3001, which the activity's result handling must match.
 * getPermissionStatus reads from the application context whether notifications are enabled.
 * showNotification makes sure the lobby channel exists on API 26 and up, then posts each message
 * under a new id.
 */
package com.a23.games.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.a23.games.R;
import com.a23.games.common.EventLogger;
import com.hdw.models.PushNotificationModel;

/**
 * The notification permission, and the notifications the lobby shows itself.
 */
public class NotificationUtils {
    private static final String CHANNEL = "lobby";
    private static final int PERMISSION_REQUEST = 3001;
    private static NotificationUtils instance;
    /**
     * This is set before the SDK check, so it becomes true even below API 33, where no permission
     * dialog appears.
     */
    private boolean permissionPromptShown;
    /**
     * Incremented on each post, so each notification gets its own id and none replaces an earlier
     * one. It starts at 1 and is not persisted, so ids restart whenever the process does.
     */
    private int nextId = 1;

    public static synchronized NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    /** The device's push (FCM) token, once the lobby has it. */
    public String getFcmToken() {
        return com.a23.games.common.AppSession.getInstance().getFirebaseToken();
    }

    /** "Allow" when the app may post notifications, else "DontAllow". */
    public String getPermissionStatus() {
        return NotificationManagerCompat.from(com.a23.games.AppConstants.appContext).areNotificationsEnabled() ? "Allow" : "DontAllow";
    }

    public boolean isPermissionPromptShown() {
        return permissionPromptShown;
    }

    /** Asks for the notification permission (API 33 and up; from: the screen that asks). */
    public void requestPermission(Activity activity, String from) {
        permissionPromptShown = true;
        EventLogger.instance.log("notificationPermissionPrompt: " + from);
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST);
        }
    }

    public void requestPermission(Activity activity) {
        requestPermission(activity, "");
    }

    /** Shows the message as a notification of the app. */
    public void showNotification(Context context, PushNotificationModel model, String from, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not duplicate it, so this runs on every
            // call instead of once.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(nextId++, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
