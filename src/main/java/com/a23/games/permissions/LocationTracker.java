package com.a23.games.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.common.PermissionResultCallback;
import com.a23.games.dialogs.PermissionPromptDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.app.location.DynamicLocationException;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationCallbackHolder;
import com.app.location.LocationRequest2;

import java.util.HashMap;

/**
 * Starts the location checks the lobby's features need: a fresh fix from the location service, or
 * the last known location.
 */
public class LocationTracker {
    private static LocationTracker instance;
    /** The screen the next check is for (lobby ...). */
    public String currentScreen;

    public static synchronized LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    /**
     * Binds the location service for a fix (gpsState: 1 when GPS is on; params: the feature's data);
     * the fetcher keeps the fix in the session. A context that is no screen cannot ask for one.
     */
    public void requestLocation(Context context, int gpsState, HashMap<String, String> params, String from) {
        AppSession session = AppSession.getInstance();
        session.locationFetchInProgress = context instanceof Activity;
        session.setLocationParams(params);
        EventLogger.instance.log("locationRequest " + from + " gps " + gpsState + " " + params, "location");
        if (context instanceof Activity) {
            new DynamicLocationFetcher().startFetching((Activity) context, new LocationCallbackHolder() {
                public void onStart() {
                }

                public void onError(DynamicLocationException ex) {
                    session.locationFetchInProgress = false;
                    // Past the permission prompt's limit the player is asked in the app's own dialog, as WebViewActivity does.
                    if (ex instanceof DynamicLocationException.PermissionPromptLimitReachedException
                            && (session.getPermissionPromptDialog() == null || !session.getPermissionPromptDialog().isShowing())) {
                        session.setPermissionPromptDialog(new PermissionPromptDialog(context));
                    }
                }

                public void onSuccess() {
                    session.locationFetchInProgress = false;
                }
            }, new LocationRequest2(params, null), null, false);
        }
    }

    /** Takes the last known location as the player's (locationX/locationY of the session's map) and checks it (GPS check). */
    public void useLastKnownLocation(Context context, int gpsState, HashMap<String, String> params) {
        Location location = AppSession.getInstance().getLastKnownLocation();
        AppSession.getInstance().setLocationParams(params);
        if (location != null) {
            AppSession.getInstance().getLocationMap().put("locationX", String.valueOf(location.getLatitude()));
            AppSession.getInstance().getLocationMap().put("locationY", String.valueOf(location.getLongitude()));
            LoginPresenter.getInstance().checkGps(context, location, null);
        }
    }

    /** Tracks the location for a game (gameId by channel) from the given flow. */
    public void startTracking(Activity activity, int gameId, HashMap<String, String> params, String from) {
        params.put("gameId", String.valueOf(gameId));
        requestLocation(activity, 1, params, from);
    }

    /** Tells the callback whether the location permission asked for (requestCode) was granted. */
    public void onPermissionResult(Context context, int requestCode, PermissionResultCallback callback) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        EventLogger.instance.log("locationPermission " + requestCode + " granted " + granted, "location");
        if (callback != null) {
            callback.onPermissionResult(granted);
        }
    }
}
