package com.a23.games.common

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.RelativeLayout
import org.json.JSONObject

/**
 * The bridge between the app and a page of WebViewActivity (added to the page as `android`): the
 * app hands the page messages and events through it. The last bridge made is the active one
 * (callback.getActiveInterface()).
 */
class WebViewRedirectionInterface() {
    private var webView: WebView? = null

    constructor(
        context: Context, webView: WebView, deeplinkData: HashMap<String, String>?, referClickLocation: String?,
        reactLocation: String?, parentLayout: RelativeLayout?, aceLevel: String?, fcmToken: String?,
        clickLocation: String?, platformDeeplinkDataMap: HashMap<String, String>?
    ) : this() {
        this.webView = webView
        callback.activeInterface = this
    }

    /** Hands the page a message (JSON) through its receiveMessage function. */
    fun sendMessage(message: String) = callPage("receiveMessage", message)

    /** Hands the page an event (deep-link parameters, a new token ...) through its receiveEvent function. */
    fun sendEvent(event: String) = callPage("receiveEvent", event)

    /** Tells the page the network is back. */
    fun onNetworkAvailable() = callPage("onNetworkAvailable", "")

    private fun callPage(function: String, value: String) {
        val view = webView ?: return
        view.post { view.evaluateJavascript("javascript:window.$function && window.$function(${JSONObject.quote(value)})", null) }
    }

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

    /** Which bridge is the active one. */
    class RedirectionCallback {
        var activeInterface: WebViewRedirectionInterface? = null
    }

    companion object {
        private val instance = WebViewRedirectionInterface()

        @JvmField
        val callback = RedirectionCallback()

        fun getInstance(): WebViewRedirectionInterface = instance
    }
}
