package com.a23.games.common;

/**
 * The app's helper for web pages and in-app prompts.
 */
public interface AppHelper {
    void setupWebView(android.webkit.WebView webView);

    boolean shouldShowPrompt(android.app.Activity activity);

    void showPrompt(android.app.Activity activity, String screen);
}
