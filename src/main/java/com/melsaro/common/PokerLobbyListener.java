package com.melsaro.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AddCashListener;
import com.a23.games.common.AppCallbacks;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.R;
import com.a23.games.common.LobbyListener;
import com.a23.games.common.PaymentCallback;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.PlatformCallbacks;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.app.location.Category;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.LocationUpdatedConfigs;
import com.hdw.models.RiskUserModel;
import com.melsaro.activity.PokerGameCenterActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The lobby as the game server's handler (CommunicationHandler) talks to it: a successful login
 * opens the lobby (with the session's deep-link data); counts and balances go to its page. Add-cash
 * nudges, risk scores and gift vouchers have no place on the lobby page. It is also the platform the
 * web pages (WebViewActivity) reach: a games platform, whose pages' deep links open the router's
 * screens; missions and page registrations have no place on the lobby page either. It is the host app's
 * callbacks too (restart from the login screen, events to the event log), told of add-cash taps.
 */
public class PokerLobbyListener implements LobbyListener, PaymentCallback, PlatformCallbacks, AppCallbacks, AddCashListener {

    /** A tap on the add-cash screen's add-amount button: the add-cash click event (add_cash_click). */
    @Override
    public void onAddCashClicked() {
        CommunicationHandler.getInstance().trackAddCashClick();
    }

    @Override
    public void onLoginData(HashMap<String, String> loginData) {
        Context context = AppSession.getInstance().getCurrentContext();
        Intent intent = new Intent(context, PokerGameCenterActivity.class);
        intent.putExtra("deepLinkMap", AppSession.getInstance().getDeepLinkMap());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onAddCashData(AddCashDataFromSocket data, AddCashNudgeModel primary, AddCashNudgeModel secondary) {
    }

    @Override
    public void onRiskScoreUpdate(RiskUserModel riskUserModel) {
    }

    @Override
    public void updateNotificationCount(int count) {
        ThirdPartyGamesWebview.getInstance().sendNotificationCount(count);
    }

    @Override
    public void onGiftVoucherEmpty() {
    }

    /** Where the last location check did not allow add cash, a payment checks the location again. */
    @Override
    public boolean isLocationCheckRequired(Category category) {
        LocationUpdatedConfigs configs = AppSession.getInstance().getLocationUpdatedConfigs();
        return configs != null && !configs.isAddCashAllowed();
    }

    @Override
    public boolean isLocationCheckPending() {
        return false;
    }

    @Override
    public void hideProgress() {
        AppUtils.getInstance().dismissLoader();
    }

    @Override
    public void onBalanceResult(String result, HashMap<String, String> data, String authToken) {
        ThirdPartyGamesWebview.getInstance().sendBalanceUpdate(data.get("totalBal"));
    }

    @Override
    public void openUpgrade(A23GamesLoginActivity activity, String message) {
        AppSession.getInstance().getAppConfig().showUpgrade(activity, message);
    }

    @Override
    public void closeSession() {
        if (GameLaunchHolder.getInstance().getGameActivity() != null) {
            GameLaunchHolder.getInstance().getGameActivity().finish();
        }
    }

    /** A payment that ended without money taken (the player left the checkout): the screen tells so. */
    @Override
    public void onPaymentStatus(Activity activity, String status) {
        if ("failure".equalsIgnoreCase(status) && activity != null) {
            AppSession.getInstance().setMessageDialog(new MessageDialog(activity, activity.getString(R.string.payment_not_completed),
                    activity.getString(R.string.payment_not_completed_title)));
        }
    }

    @Override
    public boolean isCategoryEnabled(Category category) {
        return category == Category.GAMES;
    }

    @Override
    public void openDeeplink(Context context, HashMap deeplinkData) {
        CommunicationHandler.getInstance().openSelectedScreen(context, deeplinkData, "webview");
    }

    /** "Self exclusion": the responsible-gaming page's self-exclusion part. */
    @Override
    public void navigateTo(String screen) {
        if ("Self exclusion".equalsIgnoreCase(screen)) {
            Context context = AppSession.getInstance().getCurrentContext();
            AppSession.getInstance().setWebViewPage("selfExclusion");
            Intent intent = new Intent(context, WebViewActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void updateMissions(boolean updated, String data) {
    }

    @Override
    public void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, A23GamesLoginActivity.class));
    }

    @Override
    public void onWebPageOpened(String page) {
    }

    @Override
    public void registerWebView(WebView webView) {
    }

    /** The app starts again from its login screen. */
    @Override
    public void restartApp(Context context) {
        Intent intent = new Intent(context, A23GamesLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void trackEvent(JSONObject data, String event, String journey) {
        EventLogger.Companion.logEvent(data, event, journey);
    }

    @Override
    public void onLobbyCreated(Context context) {
    }
}
