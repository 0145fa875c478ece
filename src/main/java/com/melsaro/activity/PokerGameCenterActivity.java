package com.melsaro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.a23.games.common.AppSession;
import com.a23.games.fragments.LanguageSelectionFragment;
import com.a23.games.playermenu.listeners.PlayerMenuListener;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.melsaro.PokerGameCenterActivityBase;
import com.melsaro.common.GameLaunchHolder;
import com.melsaro.common.ThirdPartyGamesWebview;

import java.util.HashMap;

/**
 * The lobby: the game center on PokerGameCenterActivityBase, showing the lobby page of the settings
 * in its WebView, whose JavaScript bridge (ThirdPartyGamesWebview) calls the methods below.
 */
public class PokerGameCenterActivity extends PokerGameCenterActivityBase {
    /** The lobby WebView the bridge binds to and sends its replies through. */
    public WebView webView;

    @Override
    public PokerGameCenterActivity getGameActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
}
