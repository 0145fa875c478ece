package com.melsaro.activity;

import android.webkit.WebView;

import com.a23.games.communication.CommunicationHandler;
import com.a23.games.playermenu.listeners.PlayerMenuListener;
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
    public void onContentChanged() {
        super.onContentChanged();
        // Set with the content view, before initViews creates the bridge that binds to it.
        webView = findViewById(com.adda52.poker.R.id.pf_fantasy_webview);
    }

    @Override
    public void reloadGameUrl() {
        loadGameUrl(GameLaunchHolder.getInstance().getLobbyUrl());
    }

    public void openMyWallet(String source) {
        openScreen("openMyWallet", source);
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

    private void openScreen(String action, String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Location", action);
        map.put("clickLocation", source == null ? "" : source);
        runOnUiThread(() -> CommunicationHandler.getInstance().openSelectedScreen(this, map, "pokerLobby"));
    }
}
