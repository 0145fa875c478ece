/*
 * Acts on an open WebViewActivity page and checks what follows: calls into its "android"
 * JavaScript interface, WebViewClient callbacks for finished pages, link loading and SSL errors,
 * back presses, and a location fetch through a bound LocationService. Pages are opened either
 * through the router from a MissionsActivity host or by a direct intent. In the direct case the
 * session's web view page or platform callbacks are set first. Setup resets the AppSession
 * singleton and reloads the config for each test. Results are read from Robolectric shadows:
 * started intents, dialogs, toasts, the last loaded URL and the registered interface.
 */
package com.a23.games.activity;

import static com.a23.games.activity.WebViewActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.a23.games.KycModule.View.KycBottomSheet;
import com.a23.games.TestSupport;
import com.a23.games.common.AppSession;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.dialogs.LogoutDialog;
import com.a23.games.login.model.UserModel;
import com.a23.games.mlt_db.MLTDatabase;
import com.a23.games.mlt_db.MLTLog;
import com.a23.stubs.BackendStandIn;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationPermissionState;
import com.app.location.LocationService;
import com.google.gson.Gson;
import com.melsaro.common.PokerLobbyListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** What a page of WebViewActivity does: its `android` bridge, the Digilocker return, SSL errors and the location fetch. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPageActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records, in order, which SslErrorHandler method each dialog button led to.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity host;

    @Before
    public void session() throws Exception {
        // Clearing the singleton's static field by reflection gives each test a fresh session.
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession.getInstance().getConfig().load(app);
        // KYC is marked verified here; the location test replaces the user with an unverified one.
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"userName\":\"player1\",\"kycVerified\":\"true\"}", UserModel.class));
        AppSession.getInstance().setPlayerProfile(new Gson().fromJson("{\"userId\":\"7\"}", com.a23.games.common.PlayerProfile.class));
        host = Robolectric.buildActivity(MissionsActivity.class).setup().get();
    }

    private WebViewActivity open(String... action) {
        CommunicationHandler.getInstance().openSelectedScreen(host, WebViewActivityTest.action(action), "");
        // Builds the page from the intent the router queued on the host.
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static WebViewRedirectionInterface bridge(Activity page) {
        // Returns null when no interface is registered under "android"; the link test relies on
        // that.
        return (WebViewRedirectionInterface) shadowOf(webView(page)).getJavascriptInterface("android");
    }

    @Test
    public void theBridgeOpensAScreenLogsAnEventClosesThePageAndShares() throws Exception {
        WebViewActivity page = open("Location", "openLegality");
        WebViewRedirectionInterface bridge = bridge(page);

        // openScreen takes the same action as the router's map, in JSON. It starts another
        // WebViewActivity and records the source "PokerRules".
        bridge.openScreen("{\"Location\":\"openPokerRules\"}");
        assertEquals(WebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PokerRules", AppSession.getInstance().getRedirectionSource());

        // The event is written to the Room log database, with the journey "carnival" giving the
        // type "CarnivalJourney".
        bridge.logEvent("carnival", "lb_tab_click", "{\"tab\":\"weekly\"}");
        MLTDatabase database = MLTDatabase.Companion.getDatabase(app);
        // The query runs on the database's transaction executor inside a FutureTask, so get blocks
        // until it completes, or fails after 10 seconds.
        FutureTask<List<MLTLog>> stored = new FutureTask<>(() -> database.logDao().getBatch(1000));
        database.getTransactionExecutor().execute(stored);
        // The process's log may hold rows of earlier tests: take the page's event.
        MLTLog event = stored.get(10, TimeUnit.SECONDS).stream()
                .filter(log -> new Gson().toJson(log.getRequest()).contains("lb_tab_click")).findFirst().get();
        assertEquals("CarnivalJourney", event.getRequest().getType());
        assertTrue(new Gson().toJson(event.getRequest()).contains("weekly"));

        // Sharing wraps a text intent in a chooser, and the shared text sits in the chooser's
        // EXTRA_INTENT.
        bridge.share("Join me on the tables");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Join me on the tables", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A link to another site loads without the bridge; one back on the page's own site has it again.
        WebView view = webView(page);
        // Keeps the page's own starting URL so a link back to that site can be built from it.
        String opened = shadowOf(view).getLastLoadedUrl();
        page.getPageWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/page");
        assertEquals("https://elsewhere.example/page", shadowOf(view).getLastLoadedUrl());
        assertNull(bridge(page));
        // Adding a fragment keeps the page's own site, and the very same interface object is
        // registered again.
        page.getPageWebViewClient().shouldOverrideUrlLoading(view, opened + "#more");
        assertEquals(bridge, bridge(page));

        bridge.closeWebView();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDigilockerReturnClosesAfterItsDelayAndAnSslErrorOffersItsChoice() {
        // As the KYC flow opens the Digilocker page.
        AppSession.getInstance().setWebViewPage("kycdigilocker");
        Intent intent = new Intent(host, WebViewActivity.class).putExtra("weburl", "http://127.0.0.1:8080/digilocker/authorize");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = webView(page);

        // A finished load of the KYC return URL schedules the page to close after a delay.
        page.getPageWebViewClient().onPageFinished(view, "http://127.0.0.1:8080/kyc/return?code=abc&state=1");
        // Still open at 9 seconds and finishing by 10, so the close delay lies between those two
        // marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());

        WebViewActivity other = open("Location", "openLegality");
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        // Any certificate will do; the dialog text follows from SSL_UNTRUSTED alone.
        SslCertificate certificate = new SslCertificate("127.0.0.1", "unknown CA", new Date(), new Date());
        SslError error = new SslError(SslError.SSL_UNTRUSTED, certificate, "https://127.0.0.1/");
        // Both buttons are tried on the same page, positive first, so the page may be finishing
        // only after the negative press.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            other.getPageWebViewClient().onReceivedSslError(webView(other), handler, error);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("The certificate authority is not trusted. The page has not been loaded.", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Neither button loads the page over the broken connection; cancel also closes the page.
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE, other.isFinishing());
        }
        // Two entries, both "cancel": the positive button never calls proceed either.
        assertEquals(List.of("cancel", "cancel"), calls);
    }

    @Test
    public void aFetchedLocationReachesTheSessionAndTheKycSheetAndLocationOffAsksForTheSettings() throws Exception {
        BackendStandIn backend = new BackendStandIn("key"); // the fix's GPS check goes to it
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(backend.addUser("player1", "9876543219", "secret1")));
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // Binding to LocationService returns this instance's binder, so settle can wait on the
        // same service's executor.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), service.onBind(null));
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.08);
        fix.setLongitude(80.27);
        fix.setTime(System.currentTimeMillis());
        // The fix's coordinates are what the session must later hold as the strings "13.08" and
        // "80.27".
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppSession session = AppSession.getInstance();
        // An unverified user and the "gameJoinKyc" feature are the conditions under which the test
        // then expects a KycBottomSheet in the session.
        session.setUserModel(new Gson().fromJson("{\"userName\":\"player1\",\"kycVerified\":\"false\"}", UserModel.class));
        session.getPlayAppConfig().features.add("gameJoinKyc");
        session.setPlatformCallbacks(new PokerLobbyListener()); // as the app's start registers the lobby
        WebViewActivity page = open("Location", "openLegality");

        // Resets the remembered permission state so that this fetch asks for the permission again.
        LocationPermissionState.Companion.reset();
        bridge(page).fetchLocation("{\"Location\":\"openPokerRules\",\"tournamentId\":\"t9\"}");
        // The fetch asks for the permission and goes on once the page is told it was granted.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A result of 0 is PERMISSION_GRANTED, which lets the fetch go on.
        page.onRequestPermissionsResult(DynamicLocationFetcher.PERMISSION_REQUEST, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        settle(service);
        assertEquals("13.08", session.getLocationMap().get("locationX"));
        assertEquals("80.27", session.getLocationMap().get("locationY"));
        // The request's deep link opens its screen through the router.
        assertEquals(WebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PokerRules", session.getRedirectionSource());
        TestSupport.await(() -> session.getKycBottomSheet() instanceof KycBottomSheet); // once the GPS check answered

        // With location off, the fetch launches a settings prompt through an IntentSender instead
        // of reading a fix.
        shadowOf(locationManager).setLocationEnabled(false);
        bridge(page).fetchLocation("{}");
        settle(service);
        ShadowActivity.IntentSenderRequest prompt = shadowOf(page).getLastIntentSenderRequest();
        assertNotNull(prompt);
        // The player keeps the location off: the fetch ends in an error.
        page.getActivityResultRegistry().dispatchResult(prompt.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("Your location could not be found", ShadowToast.getTextOfLatestToast());
        backend.close();
    }

    @Test
    public void theRgPageBackKeyAsksToLeaveUnlessThePageLeftSelfExclusionPending() {
        AppSession.getInstance().setPlatformCallbacks(new PokerLobbyListener());
        // The responsible-gaming page is chosen by the session's page name, not by a URL extra.
        AppSession.getInstance().setWebViewPage("moreAboutRG");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(host, WebViewActivity.class)).setup().get();
        page.getOnBackPressedDispatcher().onBackPressed();
        // The first back press opens a LogoutDialog instead of closing the page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
        assertFalse(page.isFinishing());

        // Once the page reports self-exclusion pending, back closes it and starts the
        // self-exclusion page.
        bridge(page).setSelfExclusionPending(true);
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        WebViewActivity exclusion = Robolectric.buildActivity(WebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(AppSession.getInstance().getConfig().webAppUrl + "rg/index.html#/self-exclusion", shadowOf(webView(exclusion)).getLastLoadedUrl());
    }

    @Test
    public void theBackKeyClosesAPageThatNoBranchNames() {
        // A page opened for openPokerSecurity matches no special back branch, so back simply
        // finishes it.
        WebViewActivity page = open("Location", "openPokerSecurity");
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Three rounds alternate between draining the main looper and waiting for an empty task on the
     * service's executor. This covers work that passes from one to the other and back. The last
     * idle runs whatever the final round posted.
     */
    private static void settle(LocationService service) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                service.getExecutor().submit(() -> { }).get();
            } catch (Exception e) {
                // Wrapping the failure as an AssertionError fails the test with the executor's
                // cause attached.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
