/*
 * Drives WebViewActivity the way the app opens it, through CommunicationHandler.openSelectedScreen
 * from a MissionsActivity host. Each test then reads the intent the router started, builds the
 * page from it, and checks the WebView's last loaded URL, the header's visibility, back handling
 * and the JavaScript evaluated on the page. Setup resets the AppSession singleton and rewrites
 * every loopback config URL to a local BackendStandIn. It then passes the location check once, so
 * that gated pages open. The stored MLT token is set to "tok" only after that check, and the URL
 * assertions depend on that order.
 */
package com.a23.games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.common.AppConfig;
import com.a23.games.common.AppSession;
import com.a23.games.common.PlayerProfile;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.io.loginio.LoginService;
import com.a23.games.io.retrofit.RetrofitClient;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.google.gson.Gson;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.melsaro.activity.PokerGameCenterActivity;
import com.melsaro.common.PokerLobbyListener;
import com.melsaro.common.ThirdPartyGamesWebview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** WebViewActivity's pages, opened as the lobby's router opens them, with their URLs, header, back key and token events. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Process-wide singleton: every test routes through it, so any state it keeps outlives a
     * single test.
     */
    private final CommunicationHandler handler = CommunicationHandler.getInstance();
    private BackendStandIn backend;
    private Activity host;
    private AppConfig cfg;

    @Before
    public void session() throws Exception {
        // Clearing the private static instance by reflection makes getInstance build a fresh
        // session, so config, profile and tracked pages from an earlier test don't carry over.
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession session = AppSession.getInstance();
        cfg = session.getConfig();
        cfg.load(RuntimeEnvironment.getApplication());
        backend = new BackendStandIn("key");
        for (Field field : AppConfig.class.getFields()) {
            if (field.getType() == String.class && field.get(cfg) != null) {
                field.set(cfg, ((String) field.get(cfg)).replace("http://127.0.0.1:8080/", backend.baseUrl()));
            }
        }
        // The sessionId "s77" is what the bonus summary URL must end with in the first test.
        session.setUserModel(new Gson().fromJson("{\"sessionId\":\"s77\",\"loginId\":\"player1\",\"userName\":\"player1\",\"kycVerified\":\"true\"}", UserModel.class));
        session.setPlayerProfile(new Gson().fromJson("{\"userId\":\"7\",\"loginId\":\"player1\"}", PlayerProfile.class));
        // The host is the activity the router starts pages from; start() reads the queued intents
        // from its shadow.
        host = Robolectric.buildActivity(MissionsActivity.class).setup().get();
        // The location check as the app makes it: the first gated page asks for a fix in an allowed state,
        // which the backend's GPS check answers in the player's session.
        TestSupport.locatedAt(13.08, 80.27, true);
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(backend.addUser("player1", "9876543219", "secret1")));
        handler.openSelectedScreen(host, action("Location", "openLeaderboard"), "");
        // Waits until the session reports a passed location check; without it, later opens would
        // still be gated.
        TestSupport.await(() -> "true".equals(session.getLocationStatus()));
        PreferenceStore.getInstance().setMltToken("tok"); // the token the pages' URLs below carry
    }

    @After
    public void stop() {
        backend.close();
    }

    /**
     * Builds a router action from alternating keys and values:
     * ("Location","openXoxo","title","Vouchers") gives {Location=openXoxo, title=Vouchers}. An odd
     * count throws on the last key, and a repeated key keeps its later value.
     */
    static HashMap<String, String> action(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Opens the page the router starts for the action. */
    private WebViewActivity open(String... action) {
        handler.openSelectedScreen(host, action(action), "");
        // start() consumes one queued intent, so each open must be matched by exactly one start.
        return start();
    }

    private WebViewActivity start() {
        // The shadow hands back the oldest unread started intent; checking its class catches the
        // router starting some other screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page has already called loadUrl when it is
        // returned.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    private static String url(Activity page) {
        // This is the URL last passed to loadUrl on the view, not wherever the page later
        // navigated.
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    private static int served(String url) throws Exception {
        // The newline the encoded token carries is removed before the request is built from the
        // URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace("\n", "")).openConnection();
        return connection.getResponseCode();
    }

    @Test
    public void eachSourceLoadsTheUrlItsFamilyBuilds() throws Exception {
        // Slots 4 to 7 stay null until the sources that need more than a plain action fill them
        // below.
        String[] urls = {
                url(open("Location", "openBonusSummary")),
                url(open("Location", "openLegality")),
                url(open("Location", "openR&E")),
                url(open("Location", "openPokerRules")),
                null, null, null, null};
        // The TDS page is opened by its own handler method rather than an action map, so its
        // intent is read with start().
        handler.openDownloadTds(host);
        urls[4] = url(start());
        urls[5] = url(open("Location", "openLeaderboard", "tab", "weekly"));
        urls[6] = url(open("Location", "openTargetedWebView", "Url", cfg.webAppUrl + "offer.html"));
        urls[7] = url(open("Location", "openXoxo", "Url", cfg.webAppUrl + "xoxo.html", "title", "Vouchers"));

        assertEquals(cfg.platformUrl + "bonussummary/s77", urls[0]);
        assertEquals(cfg.staticPagesUrl + "legality.html?src=mapp&platformapp=Y", urls[1]);
        assertEquals(cfg.webAppUrl + "rre/index.html?channel=" + cfg.channel.toLowerCase(), urls[2]);
        assertEquals(cfg.pokerPagesUrl + "how-to-play-poker.html?src=mapp&platformapp=Y&header=Y", urls[3]);
        // The token goes Base64-encoded (dG9r for "tok", with the encoder's line end).
        assertEquals(cfg.tdsUrl + "platform_webview.jsp?&view=TDS&Authorization=dG9r\n&src=mapp&platformapp=Y", urls[4]);
        // The leaderboard URL is checked by prefix plus a contained tab parameter, because more
        // query parameters follow the channel.
        assertTrue(urls[5], urls[5].startsWith(cfg.leaderboardUrl + "platformweb?apptoken=dG9r\n&channel=" + cfg.channel + "&"));
        assertTrue(urls[5], urls[5].contains("&tab=weekly"));
        // The targeted page appends the player's loginId as userId, while the xoxo page keeps its
        // given URL unchanged.
        assertEquals(cfg.webAppUrl + "offer.html?userId=player1", urls[6]);
        assertEquals(cfg.webAppUrl + "xoxo.html", urls[7]);
        for (String url : urls) {
            assertEquals(url, 200, served(url));
        }
    }

    @Test
    public void headerAndBackKeyBySource() {
        WebViewActivity xoxo = open("Location", "openXoxo", "Url", cfg.webAppUrl + "xoxo.html", "title", "Vouchers");
        // A xoxo page shows the header, and its up button closes the page.
        assertEquals(View.VISIBLE, xoxo.findViewById(R.id.pf_wv_header_rl).getVisibility());
        xoxo.findViewById(R.id.up_layout).performClick();
        assertTrue(xoxo.isFinishing());

        WebViewActivity targeted = open("Location", "openTargetedWebView", "Url", cfg.webAppUrl + "offer.html");
        assertEquals(View.GONE, targeted.findViewById(R.id.pf_wv_header_rl).getVisibility());
        // Advancing the main looper by one second lets work the page posted with a delay run
        // before the up press.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        targeted.findViewById(R.id.up_layout).performClick();
        assertTrue(targeted.isFinishing());
        // Closing the targeted page leaves no action source in the session.
        assertNull(AppSession.getInstance().getActionSource());

        WebViewActivity legality = open("Location", "openLegality");
        legality.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(legality.isFinishing());

        // The wallet page goes back in its own history: the back key is handed to the page.
        WebViewActivity wallet = open("Location", "openMyWallet");
        wallet.getOnBackPressedDispatcher().onBackPressed();
        // Runs the evaluation the back press posted to the main looper, so the shadow has recorded
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wallet.isFinishing());
        assertTrue(shadowOf(webView(wallet)).getLastEvaluatedJavascript().contains("onbackpressed"));

        // The lobby page's internal `redirection` opens its URL as given, without a header; the back key closes it.
        PokerGameCenterActivity lobby = Robolectric.buildActivity(PokerGameCenterActivity.class).setup().get();
        ((ThirdPartyGamesWebview.JsBridge) shadowOf(lobby.webView).getJavascriptInterface("android")).redirectTo(
                "{\"type\":\"redirection\",\"redirectionType\":\"internal\",\"redirectionUrl\":\"" + cfg.webAppUrl + "promo.html\"}");
        // start() reads from host, so the host becomes the lobby to pick up the intent the lobby
        // started.
        host = lobby;
        WebViewActivity inside = start();
        assertEquals(cfg.webAppUrl + "promo.html", url(inside));
        assertEquals(View.GONE, inside.findViewById(R.id.pf_wv_header_rl).getVisibility());
        inside.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(inside.isFinishing());
    }

    @Test
    public void aNewTokenReachesEachOpenPageFromLoginServiceAndTheInterceptor() throws Exception {
        WebViewActivity legality = open("Location", "openLegality");
        WebViewActivity rules = open("Location", "openPokerRules");
        // Each open page registers itself with the session, which is how a token refresh later
        // reaches both.
        assertEquals(2, AppSession.getInstance().getWebViewActivities().size());
        backend.addUser("Ravi", "9876543210", "secret99");
        LoginDetailsModel details = new LoginDetailsModel();
        details.setMobile("9876543210");
        details.setPassword("secret99");
        LoginAckModel login = RetrofitClient.getInstance().getLoginApiService()
                .login(backend.baseUrl() + "a23user/login_by_password/v2", new HashMap<>(), details).execute().body();

        // LoginService's token refresh (as the socket asks for it) hands the new token on.
        new LoginService().fetchTokens(backend.baseUrl() + "profile/tokens", login.getRefreshToken(), "socket");
        // Delivery happens off the test thread, so this polls up to 500 times at 10 ms, about five
        // seconds, before the check.
        for (int i = 0; i < 500 && !tokenReached(legality, rules); i++) {
            Thread.sleep(10);
        }
        assertTrue(tokenReached(legality, rules));

        // The interceptor's refresh of an expired token does the same.
        String refreshed = PreferenceStore.getInstance().getAuthToken();
        backend.expireTokens();
        // After expiry, this call with the old token makes the interceptor refresh it; the stored
        // auth token must then differ.
        RetrofitClient.getInstance().getApiService().getProfile(backend.baseUrl() + "a23user/get_profilev2/", refreshed).execute();
        assertNotEquals(refreshed, PreferenceStore.getInstance().getAuthToken());
        // tokenReached reads the current stored token, so this now checks that the interceptor's
        // new token reached both pages.
        assertTrue(tokenReached(legality, rules));

        legality.getOnBackPressedDispatcher().onBackPressed();
        // Closing one page removes it from the session's list: 2 becomes 1.
        assertEquals(1, AppSession.getInstance().getWebViewActivities().size());
    }

    @Test
    public void withTheLobbyAsPlatformAPageWaitsForTheLoginsProfile() throws Exception {
        AppSession session = AppSession.getInstance();
        // With the lobby as platform and no profile, opening a gated page sends the player to
        // login instead of loading it.
        session.setPlatformCallbacks(new PokerLobbyListener()); // as the app's start registers it
        session.setPlayerProfile(null);
        WebViewActivity gated = open("Location", "openLegality");
        assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());

        // The login's profile call (LoginService to LoginPresenter) gives the session the player's profile.
        LoginDetailsModel details = new LoginDetailsModel();
        details.setToken(backend.tokenFor(backend.addUser("Ravi", "9876543210", "secret99")));
        LoginService profile = new LoginService(details, backend.baseUrl() + "a23user/get_profilev2/");
        profile.setPresenter(LoginPresenter.getInstance(), "login");
        profile.getProfile();
        // Each round also idles the main looper, so results posted there run before the profile is
        // checked again.
        for (int i = 0; i < 500 && session.getPlayerProfile() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Ravi", session.getPlayerProfile().getUsername());
        // Once the profile is set, the same action loads the legality URL directly.
        assertEquals(cfg.staticPagesUrl + "legality.html?src=mapp&platformapp=Y", url(open("Location", "openLegality")));
    }

    /** Whether each page was handed the stored token through its receiveEvent function. */
    private static boolean tokenReached(WebViewActivity... pages) {
        // Runs pending evaluations first, so the shadow's last script is current.
        shadowOf(Looper.getMainLooper()).idle();
        for (WebViewActivity page : pages) {
            String js = shadowOf(webView(page)).getLastEvaluatedJavascript();
            // Only each page's last evaluated script is checked, and it must pass exactly the
            // currently stored auth token to receiveEvent.
            if (js == null || !js.contains("receiveEvent(\"" + PreferenceStore.getInstance().getAuthToken() + "\")")) {
                return false;
            }
        }
        return true;
    }
}
