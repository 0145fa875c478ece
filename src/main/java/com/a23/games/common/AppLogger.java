package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import okhttp3.Headers;

/**
 * The app's logger: one instance for the process. It also answers the build and feature checks
 * from AppSession's config, and holds small screen helpers.
 */
public class AppLogger {
    private static final String TAG = "A23Games";
    private static AppLogger instance;

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    /** Logs an exception caught on the given screen or context (which may be null). */
    public void logException(Object origin, Throwable e) {
        Log.e(TAG, origin == null ? "exception" : "exception in " + origin.getClass().getSimpleName(), e);
    }

    public void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void debug(String tag, String message) {
        logWithTag(tag, message);
    }

    public void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void log(String message) {
        logDebug(message);
    }

    /** The timing of an API call for analytics: start, end and duration (ms), and the server's Date. */
    public HashMap<String, String> buildApiTimeMap(long startTime, long endTime, Headers headers) {
        HashMap<String, String> map = new HashMap<>();
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("duration", String.valueOf(endTime - startTime));
        if (headers != null && headers.get("Date") != null) {
            map.put("serverDate", headers.get("Date"));
        }
        return map;
    }

    public void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logAnalytics(String event) {
        Log.i(TAG, "analytics: " + event);
    }

    /** "mobile" for an id of digits only, else "username". */
    public String getLoginType(String loginId) {
        return loginId != null && loginId.matches("[0-9]+") ? "mobile" : "username";
    }

    public boolean isFeatureEnabled(Activity activity, String feature) {
        return AppSession.getInstance().getConfig().enabledFeatures.contains(feature);
    }

    public boolean isPlayBuild() {
        return "play".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isApsBuild() {
        return "aps".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isPapsBuild() {
        return "paps".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isGamesBuild() {
        return "games".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isFantasyBuild() {
        return "fantasy".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isSpecialBuild() {
        return "special".equalsIgnoreCase(AppSession.getInstance().getConfig().buildType);
    }

    public boolean isSignupBuild() {
        return AppSession.getInstance().getConfig().signupBuild;
    }

    public boolean shouldHideSocialLogin() {
        return AppSession.getInstance().getConfig().hideSocialLogin;
    }

    /** A locked layout stays in place when the keyboard opens. */
    public boolean isLayoutLocked() {
        return AppSession.getInstance().getConfig().layoutLocked;
    }

    /** The screen's size in pixels, or in dp when inDp is set. */
    public Point getScreenSize(Context context, boolean inDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (inDp) {
            return new Point((int) (metrics.widthPixels / metrics.density), (int) (metrics.heightPixels / metrics.density));
        }
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Shows the message in the given text view, or as a toast when there is none. */
    public void showMessage(Activity activity, String message, TextView view, String type) {
        if (view != null) {
            view.setText(message);
            view.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
