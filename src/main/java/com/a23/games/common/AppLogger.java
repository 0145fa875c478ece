package com.a23.games.common;

import java.text.NumberFormat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.a23.games.AppConstants;
import com.a23.games.Constants.Constants;
import com.a23.games.R;
import com.a23.games.Utils.AppUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceStore;
import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Headers;

/**
 * The app's logger: one instance for the process. It also answers the build and feature checks
 * from AppSession's config, and holds small screen helpers.
 */
public class AppLogger {
    private static final String TAG = "A23Games";
    private static AppLogger instance;
    private Point screenSize;

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    /** The device the app runs on: maker, model and Android version. */
    public static String getDeviceDetails() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /** Logs an exception caught on the given screen or context (which may be null). */
    public void logException(Object origin, Throwable e) {
        Log.e(TAG, origin == null ? "exception" : "exception in " + origin.getClass().getSimpleName(), e);
    }

    public void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(TAG, String.valueOf(message));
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
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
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

    public void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void trackEvent(String event) {
        EventLogger.instance.log(event, "Journey");
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showToast(AppConstants.appContext, message);
    }

    /** A staging build shows the staging pages (settings: enabled_features staging). */
    public boolean isStagingEnvironment() {
        return hasFlag("staging");
    }

    /** Web pages may be inspected in debuggable builds. */
    public boolean isWebDebuggingEnabled() {
        return (AppConstants.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isPokerApp() {
        return isPokerChannel();
    }

    /** Shows the text with <NAME> replaced by the value. */
    public void setFormattedText(Context context, String text, TextView view, String value) {
        view.setText(text.replaceAll("<[A-Za-z_]+>", java.util.regex.Matcher.quoteReplacement(value)));
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logTagged(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logEvent(String event) {
        EventLogger.instance.log(event);
    }

    /** An error worth a report, with where it happened. */
    public void reportError(Context context, String error) {
        Log.e(TAG, "error: " + error);
        EventLogger.instance.log(error, "errors");
    }

    public void startTrace(String trace) {
        EventLogger.instance.log(trace, "trace");
    }

    public void trackJourney(String step) {
        EventLogger.instance.log(step, "Journey");
    }

    public void trackEvent(Context context, String event, HashMap<String, String> data) {
        CleverTapAnalytics.getInstance().pushEvent(event, new HashMap<String, Object>(data));
    }

    /** The result (Success, Other) of an add-cash request from the given source. */
    public void trackAddCashResult(String source, String result, HashMap<String, String> data) {
        HashMap<String, Object> event = new HashMap<String, Object>(data);
        event.put("source", source);
        event.put("result", result);
        CleverTapAnalytics.getInstance().pushEvent("AddCash Result", event);
    }

    private boolean hasFlag(String flag) {
        return AppSession.getInstance().getConfig().enabledFeatures.contains(flag);
    }

    /** Restricted builds offer no premium features (settings: enabled_features featureRestricted). */
    public boolean isFeatureRestricted() {
        return hasFlag("featureRestricted");
    }

    public boolean isMenuSuppressed() {
        return hasFlag("suppressMenu");
    }

    public boolean isFooterSuppressed() {
        return hasFlag("suppressFooter");
    }

    public boolean isFooterSuppressedForGame() {
        return hasFlag("suppressFooterForGame");
    }

    public boolean isFooterSuppressedForTable() {
        return hasFlag("suppressFooterForTable");
    }

    public boolean skipDefaultGameId() {
        return hasFlag("skipDefaultGameId");
    }

    public boolean shouldSendSecondaryProtocol() {
        return hasFlag("secondaryProtocol");
    }

    /** The login gift voucher is claimed for players other than pseudo (trial) ones. */
    public boolean shouldSendLoginGV(PlayerProfile user) {
        return user != null && !"pseudo".equalsIgnoreCase(user.getUserType());
    }

    public boolean isFantasyChannel() {
        String channel = AppSession.getInstance().getConfig().channel;
        return "FAPS".equalsIgnoreCase(channel) || "GFPS".equalsIgnoreCase(channel);
    }

    public boolean isPokerChannel() {
        String channel = AppSession.getInstance().getConfig().channel;
        for (String poker : new String[]{"PKAPS", "IPAPS", "HPS", "POKER2ANDROID", "poker2freerollAndroid"}) {
            if (poker.equalsIgnoreCase(channel)) {
                return true;
            }
        }
        return false;
    }

    public boolean isScreenSizeCached() {
        return screenSize != null;
    }

    public boolean isTabletDevice() {
        return AppConstants.appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isLargeDevice() {
        int size = AppConstants.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** KYC is pending until the server marks the user verified. */
    public boolean isKycPending(Context context) {
        UserModel user = AppSession.getInstance().getUserModel();
        return user != null && !"true".equalsIgnoreCase(user.getKycVerified());
    }

    /** The code of the app's channel, under which its restriction texts are kept. */
    public String getShortCode(Context context, String channel) {
        return channel == null ? "" : channel.toLowerCase(Locale.US);
    }

    /** The text shown where the player's state blocks a feature. */
    public String getRestrictionMessage(String shortCode) {
        return AppConstants.appContext.getString(R.string.pf_restriction_msg);
    }

    public String getRestrictionMessage(Context context, String channel) {
        return getRestrictionMessage(getShortCode(context, channel));
    }

    /** The text in the app's language; texts are kept in English here. */
    public String translate(String text) {
        return text;
    }

    /** Tells the player the feature is not open to them (type: the feature's group). */
    public void showRestrictedDialog(Activity activity, String type, Object data) {
        if (activity != null) {
            AppSession.getInstance().setMessageDialog(new MessageDialog(activity,
                    Constants.getUnavailableFeatureMessage(), activity.getString(R.string.pf_access_restricted)));
        }
    }

    /** Opens the gift voucher page of the channel. */
    public void openGsvVoucher(Context context, String channel, String event) {
        CleverTapAnalytics.getInstance().trackClick(event, "gsvVoucher", channel);
        AppUtils.getInstance().openUrl(context, AppSession.getInstance().getConfig().baseUrl + "giftvouchers?channel=" + channel, event);
    }

    /** Shows the login bonus over its animation. */
    public void playBonusAnimation(String bonus, String tenure, TextView view, LottieAnimationView animationView) {
        view.setText(bonus + " " + tenure);
        view.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /** Shares the message through the given app (pkg), or says it is not installed. */
    public void shareToApp(Context context, String pkg, String appName, String message) {
        if (!isAppInstalled(pkg, context)) {
            Toast.makeText(context, appName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(pkg)
                .putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(intent);
    }

    public void shareText(Context context, String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** Logs the user out: forgets the user and the session's login, and opens the login screen. */
    public void clearUserData(Context context, String type) {
        AppSession session = AppSession.getInstance();
        session.setUserModel(null);
        session.setLoggedIn(false);
        session.setLobbyActive(false);
        PreferenceStore.getInstance().setLogoutFlag("true");
        EventLogger.instance.log("logout: " + type, "userLogin");
        Intent intent = new Intent(context, A23GamesLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The player is an A23 ambassador (user type "ambassador"). */
    public boolean isAmbassador() {
        UserModel user = AppSession.getInstance().getUserModel();
        return user != null && "ambassador".equalsIgnoreCase(user.getUserType());
    }

    /** The lite variant of the app (settings' app variant "lite"). */
    public boolean isLiteVariant() {
        return "lite".equalsIgnoreCase(AppSession.getInstance().getConfig().appVariant);
    }

    /** The screen in front, which the app's calls report to. */
    public void setActivity(Activity activity) {
        AppConstants.getInstance().currentActivity = activity;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        return CommonMethods.getDeviceKey(AppConstants.deviceKey);
    }

    private Context context;

    /** The screen whose context the logger's toasts and formats use. */
    public void setContext(Context context) {
        this.context = context;
    }

    /** The amount format of the context's locale, two decimals. */
    public NumberFormat prepareNumberFormat(Context context) {
        NumberFormat format = NumberFormat.getNumberInstance(context.getResources().getConfiguration().getLocales().get(0));
        format.setMaximumFractionDigits(2);
        return format;
    }

    /** The lite app hides the GST info (settings: enabled_features lite). */
    public boolean isLiteVersion() {
        return hasFlag("lite");
    }

    /** Settings: enabled_features logging. */
    public boolean isLoggingEnabled() {
        return hasFlag("logging");
    }

    /** Limits breaches are of the alternate set 7-9 (settings: enabled_features alternate_limits). */
    public boolean isAlternateLimitsFlow() {
        return hasFlag("alternate_limits");
    }
}
