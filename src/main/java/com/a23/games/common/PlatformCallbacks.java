package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.app.location.Category;

import java.util.HashMap;

/**
 * The host platform (the lobby app) as the web pages reach it: its features, deep links, screens,
 * missions and login.
 */
public interface PlatformCallbacks {
    boolean isCategoryEnabled(Category category);

    void openDeeplink(Context context, HashMap deeplinkData);

    void navigateTo(String screen);

    void updateMissions(boolean updated, String data);

    void openLogin(Activity activity);

    void onWebPageOpened(String page);

    void registerWebView(WebView webView);
}
