package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.webkit.WebView;

import com.a23.games.R;
import com.a23.games.dialogs.AppAlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The app's configuration, as AppSession.getConfig() (also getAppConfig() and getUrls()) hands it out.
 * Filled once at start from the settings file, res/values/settings.xml. It is also the app's helper
 * (AppSession.getAppHelper()): the lobby's upgrade prompt is the login screen's.
 */
public class AppConfig implements AppHelper {
    public String appVariant = "";
    public String baseUrl = "";
    public String mobileTermsUrl = "";
    /** The game server's WebSocket. */
    public String socketUrl = "";
    public String channel = "";
    /** The app's code in the lobby's events and analytics (RUMMY, POKER ...). */
    public String appCode = "";
    /** Where a new version of the app is downloaded from. */
    public String upgradeUrl = "";
    /** The web pages' addresses (WebViewActivity). */
    public String platformUrl = "";
    public String staticPagesUrl = "";
    public String webAppUrl = "";
    public String pokerPagesUrl = "";
    public String tdsUrl = "";
    public String leaderboardUrl = "";
    public String pokerLeaderboardUrl = "";
    public String pokerApsLeaderboardUrl = "";
    public String rioUrl = "";
    public String rakeBackUrl = "";
    public String pokerLobbyUrl = "";
    public String termsUrl = "";
    public String playContactUsUrl = "";
    /** play, aps, paps, games, fantasy or special (AppLogger's build checks). */
    public String buildType = "";
    public boolean signupBuild;
    public boolean hideSocialLogin;
    public boolean layoutLocked;
    public boolean upgradeEnabled;
    public boolean forceUpgrade;
    public List<String> enabledFeatures = Arrays.asList();
    /** The app's version name. */
    public String version;

    /** Reads the settings file. */
    public void load(Context context) {
        Resources res = context.getResources();
        baseUrl = res.getString(R.string.base_url);
        mobileTermsUrl = res.getString(R.string.mobile_terms_url);
        socketUrl = res.getString(R.string.socket_url);
        channel = res.getString(R.string.channel);
        AppSession.getInstance().getKycConfig().kycProvider = res.getString(R.string.kyc_provider);
        appCode = res.getString(R.string.app_code);
        upgradeUrl = res.getString(R.string.upgrade_url);
        platformUrl = res.getString(R.string.platform_url);
        staticPagesUrl = res.getString(R.string.static_pages_url);
        webAppUrl = res.getString(R.string.web_app_url);
        pokerPagesUrl = res.getString(R.string.poker_pages_url);
        tdsUrl = res.getString(R.string.tds_url);
        leaderboardUrl = res.getString(R.string.leaderboard_url);
        pokerLeaderboardUrl = res.getString(R.string.poker_leaderboard_url);
        pokerApsLeaderboardUrl = res.getString(R.string.poker_aps_leaderboard_url);
        rioUrl = res.getString(R.string.rio_url);
        rakeBackUrl = res.getString(R.string.rake_back_url);
        pokerLobbyUrl = res.getString(R.string.poker_lobby_url);
        termsUrl = res.getString(R.string.terms_url);
        playContactUsUrl = res.getString(R.string.play_contact_us_url);
        AppSession.getInstance().getPlayAppConfig().load(context);
        buildType = res.getString(R.string.build_type);
        signupBuild = res.getBoolean(R.bool.signup_build);
        hideSocialLogin = res.getBoolean(R.bool.hide_social_login);
        layoutLocked = res.getBoolean(R.bool.lock_login_layout);
        upgradeEnabled = res.getBoolean(R.bool.upgrade_enabled);
        forceUpgrade = res.getBoolean(R.bool.force_upgrade);
        enabledFeatures = Arrays.asList(res.getStringArray(R.array.enabled_features));
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.getInstance().logException(context, e);
        }
    }

    public boolean isUpgradeEnabled() {
        return upgradeEnabled;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /** The upgrade prompt needs a screen that is still open. */
    public boolean canShowUpgrade(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /** Asks the user to update the app; source names the screen that asked. */
    public void showUpgrade(Context context, String source) {
        AppLogger.getInstance().logWithTag("showUpgrade", source);
        AppSession.getInstance().showAppAlertDialog(new AppAlertDialog((Activity) context,
                context.getString(R.string.upgrade_message), context.getString(R.string.upgrade_title)));
    }

    /** A web page of the app is shown at its own text size, as WebViewActivity's pages are. */
    @Override
    public void setupWebView(WebView webView) {
        webView.getSettings().setTextZoom(100);
    }

    /** The upgrade prompt, as the login screen asks for it: an enabled and forced upgrade on an open screen. */
    @Override
    public boolean shouldShowPrompt(Activity activity) {
        return isUpgradeEnabled() && isForceUpgrade() && canShowUpgrade(activity);
    }

    @Override
    public void showPrompt(Activity activity, String screen) {
        showUpgrade(activity, screen);
    }
}
