package com.a23.games.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout
import com.a23.games.activity.WebViewActivity
import com.a23.games.communication.CommunicationHandler
import com.app.location.LocationDataParser
import com.app.location.LocationListener
import org.json.JSONObject

/**
 * The bridge between the app and a page of WebViewActivity (added to the page as `android`): the
 * app hands the page messages and events through it, and the page calls its @JavascriptInterface
 * methods (on the page's thread; the actions run on the screen's). The last bridge made is the
 * active one (callback.getActiveInterface()).
 */
class WebViewRedirectionInterface() {
    private var context: Context? = null
    private var webView: WebView? = null
    private val pageData = JSONObject()

    constructor(
        context: Context, webView: WebView, deeplinkData: HashMap<String, String>?, referClickLocation: String?,
        reactLocation: String?, parentLayout: RelativeLayout?, aceLevel: String?, fcmToken: String?,
        clickLocation: String?, platformDeeplinkDataMap: HashMap<String, String>?
    ) : this() {
        this.context = context
        this.webView = webView
        pageData.put("deeplinkData", JSONObject((deeplinkData ?: HashMap<String, String>()) as Map<*, *>))
            .put("platformDeeplinkData", JSONObject((platformDeeplinkDataMap ?: HashMap<String, String>()) as Map<*, *>))
            .put("referClickLocation", referClickLocation).put("reactLocation", reactLocation)
            .put("clickLocation", clickLocation).put("aceLevel", aceLevel).put("fcmToken", fcmToken)
        callback.activeInterface = this
    }

    /** The page's data from the screen that opened it (deep link maps, click locations, ace level, FCM token), as JSON. */
    @JavascriptInterface
    fun getPageData(): String = pageData.toString()

    /** Opens the screen the page names (a JSON object of the router's keys: Location, clickLocation ...). */
    @JavascriptInterface
    fun openScreen(data: String) = onScreen { activity ->
        CommunicationHandler.getInstance().openSelectedScreen(activity, LocationDataParser.parse(data), "webview")
    }

    /** Stores the page's event with its data (a JSON object) in the app's event log, in the journey the page names (carnival, KYCJourney ...). */
    @JavascriptInterface
    fun logEvent(journey: String, eventName: String, eventData: String?) {
        EventLogger.logEvent(JSONObject(if (eventData.isNullOrEmpty()) "{}" else eventData), eventName, journey)
    }

    /** Closes the page; a targeted page's source ends with it, as by the back key or up button (later pages carry no userId). */
    @JavascriptInterface
    fun closeWebView() = onScreen {
        AppSession.getInstance().actionSource = null
        it.finish()
    }

    /** The page asked the player to finish self exclusion: the back key then opens it (WebViewActivity). */
    @JavascriptInterface
    fun setSelfExclusionPending(pending: Boolean) {
        WebViewActivity.selfExclusionPending = pending
    }

    /** Shares the text through the apps the player picks. */
    @JavascriptInterface
    fun share(text: String) = onScreen {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        it.startActivity(Intent.createChooser(send, null))
    }

    /** Fetches the device's location for the page's request (a JSON object; tournamentId if it has one). */
    @JavascriptInterface
    fun fetchLocation(data: String) = onScreen {
        val query = LocationDataParser.parse(data)
        (it as? LocationListener)?.fetchLocation(query, query["tournamentId"])
    }

    private fun onScreen(action: (Activity) -> Unit) {
        val activity = context as? Activity ?: return
        activity.runOnUiThread { action(activity) }
    }

    /** Hands the page a message (JSON) through its receiveMessage function. */
    fun sendMessage(message: String) = callPage("receiveMessage", message)

    /** Hands the page an event (deep-link parameters, a new token ...) through its receiveEvent function. */
    fun sendEvent(event: String?) = callPage("receiveEvent", event)

    /** Tells the page the network is back. */
    fun onNetworkAvailable() = callPage("onNetworkAvailable", "")

    private fun callPage(function: String, value: String?) {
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
