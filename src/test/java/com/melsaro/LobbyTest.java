/*
 * Exercises PokerGameCenterActivity, which hosts the lobby's web page, by logging players in
 * against BackendStandIn and GameServerStandIn. Page messages are sent through TestSupport.page,
 * as the page's JavaScript bridge would send them. The app's answers are read back as the last
 * script evaluated on the lobby's WebView after the main looper runs. Screens the app opens are
 * read as the next started intent, and dialogs through ShadowDialog. AppSession is one shared
 * instance, so a second login in the same test replaces the first player's session.
 */
package com.melsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;

import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.KycModule.View.KycBottomSheet;
import com.a23.games.TestSupport;
import com.a23.games.common.DialogRequest;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.dialogs.LobbyPopupDialog;
import com.a23.games.dialogs.LogoutDialog;
import com.a23.stubs.GameServerStandIn;
import com.app.location.LocationPermissionState;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppSession;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.dialogs.CalendarPermissionDialog;
import com.a23.games.dialogs.ExternalLinkDialog;
import com.a23.games.dialogs.NoInternetDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.notifications.NotificationActivity;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.stubs.BackendStandIn;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.melsaro.activity.PokerGameCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    /**
     * Kept as fields so that tests can change a player's KYC status before logging in.
     */
    private BackendStandIn.User player1;
    private BackendStandIn.User player2;

    /** Two players of the backend stand-in, which the settings point at: player2 is KYC-verified. */
    @Before
    public void players() throws Exception {
        // The backend is built from the app's signature_key resource.
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(com.a23.games.R.string.signature_key));
        gameServer = new GameServerStandIn();
        player1 = backend.addUser("player1", "9876543210", "secret1");
        // The balance test expects this value back as the token "250.0".
        player1.balance = 250;
        player2 = backend.addUser("player2", "9876543211", "secret2");
        player2.kycStatus = "auto_approved";   // KYC-verified, her location on record
        player2.locationVerified = true;
        // pointAt directs the app's settings at both servers.
        TestSupport.pointAt(backend, gameServer);
    }

    @After
    public void close() throws Exception {
        AppSession.getInstance().clearLocation(); // as a new process starts
        // The permission state is reset as well, because it is shared across activities.
        LocationPermissionState.Companion.reset();
        backend.close();
        gameServer.close();
    }

    /** Opens the lobby as the first player's login from the launcher does and returns it. */
    private PokerGameCenterActivity login() throws Exception {
        return TestSupport.login("9876543210", "secret1");
    }

    /** What the app sent to the page so far (evaluateJavascript), oldest first. */
    private static String sent(PokerGameCenterActivity lobby) {
        // Idling first runs any evaluateJavascript calls still posted to the main thread. Only the
        // latest script comes back, so callers read the newest reply.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShadowWebView) shadowOf(lobby.webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void loginOpensTheLobbyPageAndHidesTheLoaderWhenItFinishes() throws Exception {
        PokerGameCenterActivity lobby = login();
        ShadowWebView web = shadowOf(lobby.webView);
        // The lobby loads the backend's poker/lobby.html.
        assertEquals(backend.baseUrl() + "poker/lobby.html", web.getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the finish is reported to the lobby's
        // WebViewClient by hand.
        web.getWebViewClient().onPageFinished(lobby.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, lobby.findViewById(com.adda52.poker.R.id.ff_webview_progressbar).getVisibility());
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment"));
        // The delayed checks (the upgrade prompt at 500 ms, maintenance at 2 s) run and the lobby stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(lobby.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        // The lobby's start ran to its end: the crash reports' user id is set and the CleverTap id reaches the analytics user property.
        TestSupport.await(() -> ShadowLog.getLogsForTag("CommunicationHandler").stream().anyMatch(l -> l.msg.startsWith("mFirebaseAnalytics.setUserProperty(it):__")));
    }

    /** The router's openLogout from the page: Cancel keeps the player; Logout logs out and opens the login screen. */
    @Test
    public void logoutAsksAndLogsOutToTheLoginScreen() throws Exception {
        PokerGameCenterActivity lobby = login();
        TestSupport.page(lobby, "{\"type\":\"openLogout\"}");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LogoutDialog);
        // Cancel keeps the player logged in.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player1", AppSession.getInstance().getUserModel().getUserName());
        assertTrue(AppSession.getInstance().isLoggedIn());

        TestSupport.page(lobby, "{\"type\":\"openLogout\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppSession.getInstance().getUserModel());
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A login's mandatory alerts: the trial wallet's popup once; SHIELD, and ClaimGV where the device's location
     * is known (found in the first player's lobby before that player logged out), to the game server.
     */
    @Test
    public void afterLoginTheLobbyShowsTheMandatoryAlertsOnceAndSendsShieldAndClaimGv() throws Exception {
        // A third user with a trial balance of 100, whose login brings the trial popup.
        backend.addUser("trial", "9876543212", "secret3").trialBalance = 100;
        TestSupport.locatedAt(13.08, 80.27, true);
        PokerGameCenterActivity first = login();
        // A gated page action starts the location fetch; locationX appearing in AppSession's
        // location map shows that it finished.
        TestSupport.page(first, "{\"type\":\"openLeaderboard\"}");
        TestSupport.await(() -> AppSession.getInstance().getLocationMap().get("locationX") != null);
        TestSupport.page(first, "{\"type\":\"openLogout\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running past one SHIELD_INTERVAL lets the first player's timed messages go out before
        // received is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.SHIELD_INTERVAL + 1));
        gameServer.received.clear();

        PokerGameCenterActivity lobby = TestSupport.login("9876543212", "secret3");
        // Exactly one LobbyPopupDialog is on screen after the login.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LobbyPopupDialog && d.isShowing()).count());
        // After onResume is called again and another interval passes, the count of all popups ever
        // shown must still be 1.
        lobby.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.SHIELD_INTERVAL + 1));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LobbyPopupDialog).count());
        StringBuilder sent = new StringBuilder();
        // Messages are read until both SHIELD# and CLAIM_GV# are found or next returns null. On
        // failure, the assertion prints everything that was read.
        for (String message; !(sent.indexOf("SHIELD#") >= 0 && sent.indexOf("CLAIM_GV#") >= 0) && (message = gameServer.next()) != null; ) {
            sent.append(message).append('\n');
        }
        assertTrue(sent.toString(), sent.indexOf("SHIELD#") >= 0 && sent.indexOf("CLAIM_GV#") >= 0);
    }

    /** A LOGOUT from the game server opens the login screen, whose dialog tells why; a self exclusion shows none. */
    @Test
    public void aLogoutFromTheGameServerTellsWhyOnTheLoginScreen() throws Exception {
        for (String type : new String[]{"Duplicate Login", "Self Exclusion"}) {
            PokerGameCenterActivity lobby = login();
            // Counts the DialogRequest dialogs shown so far, to compare against after a self
            // exclusion.
            long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogRequest).count();
            // send reports whether the message was delivered to the app.
            assertTrue(gameServer.send("LOGOUT#{\"type\":\"" + type + "\"}"));
            TestSupport.await(() -> AppSession.getInstance().getUserModel() == null);
            Intent started = shadowOf(lobby).getNextStartedActivity();
            assertEquals(A23GamesLoginActivity.class.getName(), started.getComponent().getClassName());
            // The login screen is built from the intent the lobby started, so it receives what
            // that intent carries about the logout.
            Robolectric.buildActivity(A23GamesLoginActivity.class, started).setup();
            // One second lets the login screen show its dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (type.equals("Duplicate Login")) {
                AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(why instanceof DialogRequest && why.isShowing());
                assertEquals(lobby.getString(com.a23.games.R.string.logout_duplicate_login), shadowOf(why).getMessage().toString());
                // Dismissed so that the next round starts with no dialog showing.
                why.dismiss();
            } else {
                // A self exclusion adds no DialogRequest.
                assertEquals(shown, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogRequest).count());
            }
        }
    }

    /** The game server is told the player who logged in: one logged in by name and out, the next by mobile number. */
    @Test
    public void syncAndShieldNameThePlayerWhoLoggedIn() throws Exception {
        // player2 logs in by user name rather than by mobile number.
        PokerGameCenterActivity first = TestSupport.login("player2", "secret2");
        TestSupport.page(first, "{\"type\":\"openLogout\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.SHIELD_INTERVAL + 1));
        // Polls with a one-second wait until a full second passes with no more messages from the
        // first player.
        while (gameServer.received.poll(1, TimeUnit.SECONDS) != null) { // the first player's messages still on the way
        }

        PokerGameCenterActivity lobby = login();
        // A homepage message from the page, after which SYNC and SHIELD are expected.
        TestSupport.page(lobby, "{\"type\":\"homepage\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.SHIELD_INTERVAL + 1));
        boolean sync = false, shield = false;
        // Reads until both kinds have been seen or next returns null. Every SYNC# or SHIELD#
        // message read in between must name player1.
        for (String message; !(sync && shield) && (message = gameServer.next()) != null; ) {
            if (message.startsWith("SYNC#") || message.startsWith("SHIELD#")) {
                assertTrue(message, message.contains("\"userName\":\"player1\""));
                sync |= message.startsWith("SYNC#");
                shield |= message.startsWith("SHIELD#");
            }
        }
        assertTrue(sync && shield);
    }

    @Test
    public void aForcedUpgradeInTheSettingsIsPromptedInTheLobby() throws Exception {
        // Both flags in the shared config turn on a forced upgrade before the login screen opens.
        AppSession.getInstance().getConfig().upgradeEnabled = true;
        AppSession.getInstance().getConfig().forceUpgrade = true;
        // The login screen holds a password login for the upgrade; the OTP login goes on.
        TestSupport.resetClickGuard();
        // The login screen is built directly, with no launch intent.
        A23GamesLoginActivity screen = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(com.a23.games.R.id.etLoginID)).setText("9876543211");
        screen.findViewById(com.a23.games.R.id.loginButton).performClick();
        // The OTP dialog appears only after the login request returns, so the test waits for it.
        TestSupport.await(() -> AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing());
        ((EditText) shadowOf(AppSession.getInstance().getOtpDialog()).getView()).setText(backend.otpFor("9876543211"));
        AppSession.getInstance().getOtpDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The lobby that the OTP login started.
        PokerGameCenterActivity lobby = TestSupport.lobbyOpened();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The upgrade prompt is an AppAlertDialog showing upgrade_message, and the lobby stays
        // open under it.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppAlertDialog && d.isShowing()
                && lobby.getString(com.a23.games.R.string.upgrade_message).equals(shadowOf((AlertDialog) d).getMessage().toString())));
        assertFalse(lobby.isFinishing());
    }

    @Test
    public void tokenRequestIsAnsweredWithUserDeviceAndSettings() throws Exception {
        PokerGameCenterActivity lobby = login();
        TestSupport.page(lobby, "{\"type\":\"token\"}");
        String js = sent(lobby);
        // The reply is the single JSON argument of the evaluated call, taken between the first '('
        // and the last ')'. For f({"type":"token"}), that gives {"type":"token"}.
        JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("token", reply.getString("type"));
        assertEquals("player1", reply.getString("userName"));
        assertEquals("true", reply.getString("sound"));
        // deviceInfo is expected to join several values with commas.
        assertTrue(reply.getString("deviceInfo").contains(","));
    }

    /** The launcher opened by a deep link: the lobby's page gets the link's data and, once loaded, the linked screen opens. */
    @Test
    public void aDeepLinkReachesTheLobbysPageAndOpensItsScreen() throws Exception {
        // The lobby's page should receive this link's query parameters.
        Uri link = Uri.parse("a23games://open?Location=MyReferrals&gameId=135&displaytype=banner&isAllowLocation=true");
        // The link arrives as a VIEW intent to the login activity, the way the launcher is opened
        // by a link.
        PokerGameCenterActivity lobby = TestSupport.login(new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), A23GamesLoginActivity.class), "9876543211", "secret2");
        TestSupport.page(lobby, "{\"type\":\"token\"}");
        String js = sent(lobby);
        JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        // gameId 135 and displaytype banner come back as gameId and displayType, with
        // isAllowLocation inside deepLink.
        assertEquals("135", reply.getString("gameId"));
        assertEquals("banner", reply.getString("displayType"));
        assertEquals("true", reply.getJSONObject("deepLink").getString("isAllowLocation"));
        // The linked MyReferrals screen opens only once the page reports apploaded.
        TestSupport.page(lobby, "{\"type\":\"apploaded\"}");
        assertEquals(A23ReferralActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    /** A KYC from the lobby: under review and approved end on their own, and the review's game opens in the lobby's page. */
    @Test
    public void aKycResultFinishesTheKycScreenAndReturnsToTheLobby() throws Exception {
        // player1 is under review and player2 is approved; the loop logs in each in turn.
        player1.kycStatus = "needs_review";
        player2.kycStatus = "auto_approved";
        for (String[] player : new String[][]{{"9876543210", "secret1"}, {"9876543211", "secret2"}}) {
            PokerGameCenterActivity lobby = TestSupport.login(player[0], player[1]);
            TestSupport.page(lobby, "{\"type\":\"openaadharverifaction\"}");
            Intent started = shadowOf(lobby).getNextStartedActivity();
            assertEquals(HyperKYCActivity.class.getName(), started.getComponent().getClassName());
            HyperKYCActivity kyc = Robolectric.buildActivity(HyperKYCActivity.class, started).setup().get();
            // A non-empty redirection text shows that the KYC result has been received.
            TestSupport.await(() -> ((android.widget.TextView) kyc.findViewById(com.a23.games.IdRes.tv_kyc_redirection)).length() > 0);
            // Six seconds let the KYC screen close on its own.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(kyc.isFinishing());
            assertFalse(lobby.isFinishing());
            // Under review the fun game opens in the lobby's page; approved Aadhaar goes on to add cash.
            assertEquals(player1.mobile.equals(player[0]), String.valueOf(sent(lobby)).contains("playNowData") && sent(lobby).contains("\"isFun\":\"T\""));
        }
    }

    /** The page's KycVerificationpage: the document route without documents, PAN KYC once they are in, a mobile to verify first. */
    @Test
    public void kycVerificationPageOpensTheDocumentRouteOrPanKycOrAsksToVerifyTheMobile() throws Exception {
        // player2 has documents uploaded and PAN KYC on; player3 has an unverified mobile.
        player2.kycDocsUploaded = true;
        player2.panKycEnabled = true;
        backend.addUser("player3", "9876543212", "secret3").mobileVerified = false;
        PokerGameCenterActivity lobby = login();
        TestSupport.page(lobby, "{\"type\":\"KycVerificationpage\"}");
        // player1 has no documents, so the document route opens.
        assertEquals(KycVerificationActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());

        lobby = TestSupport.login("9876543211", "secret2");
        TestSupport.page(lobby, "{\"type\":\"KycVerificationpage\"}");
        Intent pan = shadowOf(lobby).getNextStartedActivity();
        assertEquals(HyperKYCActivity.class.getName(), pan.getComponent().getClassName());
        // The KYC screen is started for the PAN type.
        assertEquals("PAN", pan.getStringExtra("kyc_type"));

        lobby = TestSupport.login("9876543212", "secret3");
        TestSupport.page(lobby, "{\"type\":\"KycVerificationpage\"}");
        // For an unverified mobile, nothing starts and a message asks the player to verify it.
        assertNull(shadowOf(lobby).getNextStartedActivity());
        assertEquals("Please verify your mobile to upload KYC documents.", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }

    @Test
    public void orientationSwitchesAndIsAcknowledgedAndToastIsShown() throws Exception {
        PokerGameCenterActivity lobby = login();
        TestSupport.page(lobby, "{\"type\":\"orientation\",\"orientation\":\"landscape\",\"screen\":\"table\"}");
        // A landscape request locks the lobby to sensor landscape, and the page receives
        // landscapeAck.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, lobby.getRequestedOrientation());
        assertTrue(sent(lobby).contains("landscapeAck"));
        TestSupport.page(lobby, "{\"type\":\"toastMessage\",\"message\":\"Seat taken\"}");
        assertEquals("Seat taken", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyIsHandedToThePage() throws Exception {
        PokerGameCenterActivity lobby = login();
        // The back press goes to the page as onbackpressed and does not finish the lobby.
        lobby.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(sent(lobby).contains("onbackpressed"));
        assertTrue(!lobby.isFinishing());
    }

    @Test
    public void walletMenuNotificationsAndAddCashOpenTheirScreens() throws Exception {
        PokerGameCenterActivity lobby = TestSupport.login("9876543211", "secret2");
        ShadowActivity shadow = shadowOf(lobby);
        // Each action's screen is read off in order, since getNextStartedActivity consumes each
        // intent.
        TestSupport.page(lobby, "{\"type\":\"openMyWallet\",\"source\":\"lobby\"}");
        assertEquals(GSTWalletActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        TestSupport.page(lobby, "{\"type\":\"openNotifications\"}");
        assertEquals(NotificationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        TestSupport.page(lobby, "{\"type\":\"openAddCash\"}");
        Intent addCash = shadow.getNextStartedActivity();
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        // The side drawer is a fragment, added only after the main looper runs.
        TestSupport.page(lobby, "{\"type\":\"openSideDrawer\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lobby.getSupportFragmentManager().findFragmentByTag("PlayerMenuFragment") != null);
    }

    @Test
    public void showKycOpensTheKycSheetForAPlayerWithoutKyc() throws Exception {
        PokerGameCenterActivity lobby = login();
        // The sheet is added under the tag KycMiniBtmSheet for a player without KYC.
        TestSupport.page(lobby, "{\"type\":\"showKyc\",\"bannerState\":\"true\",\"showKycFrom\":\"gameJoin\"}");
        assertTrue(lobby.getSupportFragmentManager().findFragmentByTag("KycMiniBtmSheet") instanceof KycBottomSheet);
    }

    /** A targeted page closed with the back key, then one closed by the page itself: later pages, the next player's too, carry no userId. */
    @Test
    public void aTargetedPageClosedWithTheBackKeyOrByThePageLeavesLaterPagesWithoutTheUserId() throws Exception {
        PokerGameCenterActivity lobby = login();
        // The legality page's address, with no userId.
        String legality = AppSession.getInstance().getConfig().staticPagesUrl + "legality.html?src=mapp&platformapp=Y";
        WebViewActivity targeted = opened(lobby, "{\"type\":\"openTargetedWebView\",\"Url\":\"" + backend.baseUrl() + "webapp/offer.html\"}");
        // The targeted page gets the player's user name appended as userId.
        assertEquals(backend.baseUrl() + "webapp/offer.html?userId=player1", loaded(targeted));
        // Closed with the back key.
        targeted.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(targeted.isFinishing());
        // Afterwards, the legality page opens without a userId.
        assertEquals(legality, loaded(opened(lobby, "{\"type\":\"openLegality\"}")));

        targeted = opened(lobby, "{\"type\":\"openTargetedWebView\",\"Url\":\"" + backend.baseUrl() + "webapp/offer.html\"}");
        ((WebViewRedirectionInterface) shadowOf((android.webkit.WebView) targeted.findViewById(com.a23.games.R.id.webview)).getJavascriptInterface("android")).closeWebView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(targeted.isFinishing());
        // A different player's later page still carries no userId.
        lobby = TestSupport.login("9876543211", "secret2");
        assertEquals(legality, loaded(opened(lobby, "{\"type\":\"openLegality\"}")));
    }

    /** The page the lobby page's action opened. */
    private static WebViewActivity opened(PokerGameCenterActivity lobby, String json) {
        TestSupport.page(lobby, json);
        // setup creates, starts and resumes the page from the intent the lobby started.
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
    }

    private static String loaded(WebViewActivity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(com.a23.games.R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void hapticVibrates() throws Exception {
        PokerGameCenterActivity lobby = login();
        // The bridge is looked up by its name "android" and redirectTo is called by reflection
        // with a JSON string, as the page's script would call it.
        Object bridge = ((ShadowWebView) shadowOf(lobby.webView)).getJavascriptInterface("android");
        bridge.getClass().getMethod("redirectTo", String.class).invoke(bridge, "{\"type\":\"haptic\",\"hapticType\":\"light\"}");
        // Checked before the main looper runs, which ends the short effect.
        assertTrue(shadowOf((Vibrator) lobby.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void forceLogoutAndCloseClientReturnToTheLoginScreen() throws Exception {
        for (String type : new String[]{"forceLogout", "closeClient"}) {
            PokerGameCenterActivity lobby = login();
            TestSupport.page(lobby, "{\"type\":\"" + type + "\"}");
            assertNull(AppSession.getInstance().getUserModel());
            assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void balanceRequestsAndAppLoadedAreAnswered() throws Exception {
        PokerGameCenterActivity lobby = login();
        // Each entry is spliced between the type's quotes: the first gives
        // {"type":"getBalance","token":"t"} and the second {"type":"UpdateBalance"}.
        for (String type : new String[]{"getBalance\",\"token\":\"t", "UpdateBalance"}) {
            lobby.webView.evaluateJavascript("", null); // the earlier reply is not read as this one's
            TestSupport.page(lobby, "{\"type\":\"" + type + "\"}");
            // The reply comes back asynchronously, so the script is checked every 100 ms for up to
            // 50 tries, about 5 seconds.
            for (int i = 0; i < 50 && !sent(lobby).contains("\"balance\""); i++) {
                Thread.sleep(100);
            }
            // player1's balance of 250 is sent as the token "250.0".
            assertTrue(sent(lobby), sent(lobby).contains("\"token\":\"250.0\""));
        }
        TestSupport.page(lobby, "{\"type\":\"apploaded\"}");
        // apploaded marks the page as loaded, and the app answers with updateConfig.
        assertTrue(lobby.pageLoaded);
        assertTrue(sent(lobby), sent(lobby).contains("updateConfig"));
    }

    @Test
    public void redirectionsAndWebLinks() throws Exception {
        PokerGameCenterActivity lobby = login();
        // An internal redirection opens the address in WebViewActivity, passed in the weburl
        // extra.
        TestSupport.page(lobby, "{\"type\":\"redirection\",\"redirectionType\":\"internal\",\"redirectionUrl\":\"" + backend.baseUrl() + "static/faq.html\"}");
        Intent web = shadowOf(lobby).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/faq.html", web.getStringExtra("weburl"));
        // An external redirection asks first with ExternalLinkDialog.
        TestSupport.page(lobby, "{\"type\":\"redirection\",\"redirectionType\":\"external\",\"redirectionUrl\":\"https://example.com\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExternalLinkDialog);
        // The active network is given the internet capability, so the download sees the device as
        // online.
        ConnectivityManager cm = (ConnectivityManager) lobby.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        TestSupport.page(lobby, "{\"type\":\"download\",\"webLink\":\"" + backend.baseUrl() + "static/rules.html\"}");
        // The file is saved under the link's last path segment in the app's external Downloads
        // folder.
        File file = new File(lobby.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "rules.html");
        // Checked every 100 ms for up to about 5 seconds.
        for (int i = 0; i < 50 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(file.exists());
        // Without capabilities the device is offline, and the same download shows NoInternetDialog
        // instead.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        TestSupport.page(lobby, "{\"type\":\"download\",\"webLink\":\"" + backend.baseUrl() + "static/rules.html\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoInternetDialog);
    }

    @Test
    public void anImageThePageSharesReachesTheChosenAppAsContent() throws Exception {
        PokerGameCenterActivity lobby = login();
        TestSupport.page(lobby, "{\"type\":\"imagedataurl\",\"action\":\"share\",\"fileName\":\"win.png\",\"title\":\"I won\",\"description\":\"at the tables\","
                + "\"imageData\":\"data:image/png;base64,iVBORw0KGgo=\"}");
        // The app starts a chooser; the send intent travels as its EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file: address would make the chooser throw; the app's file provider hands the saved image on.
        assertEquals("content", image.getScheme());
        // The text joins the title and the description with one space.
        assertEquals("I won at the tables", send.getStringExtra(Intent.EXTRA_TEXT));
        // The read grant lets the chosen app open the content address.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void displayUnitsAreRoutedByTheirDisplayType() throws Exception {
        PokerGameCenterActivity lobby = login();
        ArrayList<CleverTapDisplayUnit> units = new ArrayList<>();
        for (String type : new String[]{"poker_lobby_horizontal_banner", "PKNF_1"}) {
            // Each unit's custom_kv displaytype decides where it goes, and its image address ends
            // in its type.
            units.add(CleverTapDisplayUnit.toDisplayUnit(new JSONObject(
                    "{\"wzrk_id\":\"u" + type + "\",\"type\":\"simple\",\"custom_kv\":{\"displaytype\":\"" + type + "\"},\"content\":[{\"media\":{\"url\":\"http://127.0.0.1/" + type + ".png\",\"content_type\":\"image/png\"}}]}")));
        }
        lobby.onDisplayUnitsLoaded(units);
        // The horizontal banner is kept in AppSession's lobby banners.
        assertEquals("http://127.0.0.1/poker_lobby_horizontal_banner.png", AppSession.getInstance().getLobbyBanners().get(0).get("imageUrl"));
        // The PKNF_1 unit is sent to the page among nduBanners.
        assertTrue(sent(lobby), sent(lobby).contains("nduBanners") && sent(lobby).contains("PKNF_1.png"));
    }

    @Test
    public void remindMeAddsTheEventWhenPermittedAndAsksWhenNot() throws Exception {
        PokerGameCenterActivity lobby = login();
        // startTime is in epoch milliseconds.
        String remind = "{\"type\":\"RemindMe\",\"data\":{\"tourneyId\":\"t9\",\"title\":\"Sunday Million\",\"startTime\":1800000000000}}";
        // Without the calendar permission, the app first shows CalendarPermissionDialog.
        TestSupport.page(lobby, remind);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CalendarPermissionDialog);
        // Accepting the dialog makes the activity request the permission.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(lobby).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_CALENDAR, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is passed straight to onRequestPermissionsResult with the request code the
        // test expects the app to use. The first insert must then be the event titled from the
        // message.
        lobby.onRequestPermissionsResult(2022, asked, new int[]{0, 0});
        assertEquals("Sunday Million", shadowOf(lobby.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        // The page is told the reminder status for t9.
        assertTrue(sent(lobby).contains("RemindMeStatus") && sent(lobby).contains("t9"));
    }
}
