package com.a23.games.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.a23.games.AppConstants;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayerProfile;
import com.a23.games.login.model.UserModel;
import com.a23.games.upgrade.PlatformVersionDetailsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The progress dialog the screens share, the id of this app session, and small helpers about the
 * logged-in user and links.
 */
public class AppUtils {
    private static AppUtils instance;
    private final String sessionId = UUID.randomUUID().toString();
    private ProgressDialog progressDialog;

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public void showProgress(Context context, String message) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppSession.getInstance().setProgressDialog(progressDialog);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Closes the progress dialog of a request that has been answered. */
    public void dismissLoader() {
        hideProgress();
    }

    /** A request that failed: closes its progress dialog and tells the user the network failed. */
    public void handleRequestFailure() {
        hideProgress();
        AppSession.getInstance().showNetworkAlert();
    }

    /** Now, as the analytics events carry it. */
    public String getTimestamp() {
        return DateTime.formatTimestamp(System.currentTimeMillis(), " ");
    }

    /** Opens the link in the browser (title: the page's name, unused by the browser). */
    public void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether a user is logged in. */
    public boolean isActive() {
        return AppSession.getInstance().isLoggedIn();
    }

    public String getDeviceId() {
        return CommonMethods.getDeviceKey(AppConstants.deviceKey);
    }

    /** Leaderboard winnings are shown to the player they belong to. */
    public boolean shouldShowLbWinnings(String userId) {
        return userId != null && userId.equalsIgnoreCase(getUserId());
    }

    /** Forgets the action that was waiting for the login. */
    public void clearPendingActions() {
        AppSession.getInstance().setPendingAction(null);
        AppSession.getInstance().setPendingActionData(null);
    }

    /** A restricted account may not open premium features. */
    public boolean isRestrictedUser() {
        PlayerProfile profile = AppSession.getInstance().getPlayerProfile();
        return profile != null && "restricted".equalsIgnoreCase(profile.getAccountStatus());
    }

    public String getUserId() {
        PlayerProfile profile = AppSession.getInstance().getPlayerProfile();
        return profile != null && profile.getUserId() != null ? profile.getUserId() : "";
    }

    /** The player's type (free, premium, pseudo), or "" before login. */
    public String getUserStatus() {
        UserModel user = AppSession.getInstance().getUserModel();
        return user != null && user.getUserType() != null ? user.getUserType() : "";
    }

    public boolean isFreePlayer() {
        return "free".equalsIgnoreCase(getUserStatus());
    }

    /** Keeps the route as the action to open after the next login. */
    public void navigateTo(Context context, String route) {
        AppSession.getInstance().setPendingAction(route);
    }

    /** Asks the user to update the app. */
    public void showUpgradeDialog(Context context, PlatformVersionDetailsModel details) {
        AppSession.getInstance().getUpgradeManager().showUpgrade(context, "upgradeDialog");
    }

    /** Opens the app's download page (settings: upgrade_url). */
    public void downloadUpgrade(Context context, PlatformVersionDetailsModel details) {
        openUrl(context, AppSession.getInstance().getAppConfig().upgradeUrl, "");
    }

    /** The time (ms since the epoch) as the logs show it, local time to the millisecond. */
    public String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(timeMillis));
    }

    /** The ace level badge is hidden when the settings' features list "hideLevelBadge". */
    public boolean isLevelBadgeHidden() {
        return AppSession.getInstance().getConfig().enabledFeatures.contains("hideLevelBadge");
    }
}
