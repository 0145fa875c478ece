package com.melsaro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.common.GameCallback;
import com.a23.games.common.HomeScreen;
import com.a23.games.fragments.LanguageSelectionFragment;
import com.a23.games.playermenu.listeners.PlayerMenuListener;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.melsaro.PokerGameCenterActivityBase;
import com.melsaro.common.GameLaunchHolder;
import com.melsaro.common.ThirdPartyGamesWebview;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The lobby: the game center on PokerGameCenterActivityBase, showing the lobby page of the settings
 * in its WebView, whose JavaScript bridge (ThirdPartyGamesWebview) calls the methods below. It is the
 * session's game lobby and home screen, and the game callback: the games the KYC screen routes to open
 * in its page.
 */
public class PokerGameCenterActivity extends PokerGameCenterActivityBase implements HomeScreen, GameCallback {
    /** The lobby WebView the bridge binds to and sends its replies through. */
    public WebView webView;

    @Override
    public PokerGameCenterActivity getGameActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession.getInstance().setGameLobby(this);
        AppSession.getInstance().setHomeActivity(this);
        AppSession.getInstance().setGameCallback(this);
        // The language prompt, once, after a sign-up login (the login type onLoginSuccess kept).
        if (savedInstanceState == null) {
            LanguageSelectionFragment.showAfterLogin(this, "signup".equals(AppSession.getInstance().getPlayerLoginType()));
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Set with the content view, before initViews creates the bridge that binds to it.
        webView = findViewById(com.adda52.poker.R.id.pf_fantasy_webview);
    }

    @Override
    public void reloadGameUrl() {
        loadGameUrl(GameLaunchHolder.getInstance().getLobbyUrl());
    }

    /** The wallet: the add-cash screen, told where it was opened from (addCashHashmapData "from"). */
    public void openMyWallet(String source) {
        HashMap<String, String> addCashData = new HashMap<>();
        addCashData.put("from", source == null ? "" : source);
        addCashData.put("clickLocation", source == null ? "" : source);
        Intent intent = new Intent(this, GSTWalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("addCashHashmapData", addCashData);
        runOnUiThread(() -> startActivity(intent));
    }

    public void openSideDrawer(String source) {
        PlayerMenuListener.open(this);
    }

    public void setOrientation(String orientation) {
        runOnUiThread(() -> {
            handleOrientation(orientation);
            ThirdPartyGamesWebview.getInstance().sendOrientationAck(orientation);
        });
    }

    public void onAppLoaded() {
        pageLoaded = true;
    }

    public void onRemindMe(String eventDetails) {
        runOnUiThread(() -> handleCalendarEvent(eventDetails));
    }

    /** After KYC: the page loads again with the player's new state. */
    @Override
    public void refreshScreen() {
        reloadGameUrl();
    }

    /** The lobby comes to the front (closing the screens over it) and its page opens the game. */
    @Override
    public void openGame(HashMap<String, String> data) {
        startActivity(new Intent(this, PokerGameCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ThirdPartyGamesWebview.getInstance().sendPlayNowData(new HashMap<>(data));
    }

    @Override
    public void logEvent(String event, HashMap<String, Object> data) {
        EventLogger.Companion.logEvent(new JSONObject(data), event, "Journey");
    }

    /** Without a logged-in player the app starts again from its login screen. */
    @Override
    public void onUserMissing(Activity activity) {
        GameLaunchHolder.getInstance().restart(activity);
    }

    @Override
    public void onKycScreenOpened() {
    }
}
