package com.a23.games.common

import android.content.Intent

/**
 * Opens web pages of the lobby from outside a web view: the leaderboard.
 */
class WebViewRedirectionInterface {
    /** Opens the leaderboard page (WebViewActivity, type Leaderboard) with the click's data. */
    fun openLeaderboard(data: HashMap<String, String>) {
        val context = AppSession.getInstance().currentContext
        AppSession.getInstance().webViewType = "Leaderboard"
        val intent = Intent().setClassName(context, "com.a23.games.activity.WebViewActivity")
        intent.putExtra("platformDeeplinkDataMap", data)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private val instance = WebViewRedirectionInterface()

        fun getInstance(): WebViewRedirectionInterface = instance
    }
}
