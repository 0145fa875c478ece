/*
 * Runs the lobby's location-gated page actions after a login against BackendStandIn and
 * GameServerStandIn. The device fix is set by TestSupport.locatedAt and geocoded by
 * PlacesGeocoder. The first gated tap starts a fetch and opens nothing; the result is kept in
 * AppSession as a location status of "true", "false", or empty after a refusal. Later taps then
 * either open their screen or show the restriction dialog. freshStart clears AppSession's location
 * and LocationPermissionState before and after every test, because both are held by shared
 * instances that outlive an activity.
 */
package com.melsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.PermissionPromptDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationPermissionState;
import com.app.location.LocationServiceTest;
import com.melsaro.activity.PokerGameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lobby's location-checked features after a login, from the device's fix through the backend's GPS check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationServiceTest.PlacesGeocoder.class)
public class LobbyLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    /**
     * Every wallet opened is kept so that close can pause, stop and destroy it before the location
     * state is cleared.
     */
    private final List<ActivityController<GSTWalletActivity>> wallets = new ArrayList<>();

    @Before
    public void players() throws Exception {
        backend = new BackendStandIn(app.getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        // Only player1 exists here, with KYC approved.
        backend.addUser("player1", "9876543210", "secret1").kycStatus = "auto_approved";
        TestSupport.pointAt(backend, gameServer);
        TestSupport.online();
        // Also run first, so no test inherits a location or permission state from another.
        freshStart();
    }

    /** As a new process starts: no location found, the permission not asked yet. */
    private static void freshStart() {
        AppSession.getInstance().clearLocation();
        LocationPermissionState.Companion.reset();
    }

    @After
    public void close() throws Exception {
        wallets.forEach(wallet -> wallet.pause().stop().destroy()); // the player leaves the wallet
        freshStart();
        backend.close();
        gameServer.close();
    }

    private static void page(PokerGameCenterActivity lobby, String type) {
        // The type is placed inside the JSON unescaped, so it must not contain a quote.
        TestSupport.page(lobby, "{\"type\":\"" + type + "\"}");
    }

    /** The app's screen the page's action opened, or null (the GPS prompt is the system's). */
    private static String opened(PokerGameCenterActivity lobby, String type) {
        page(lobby, type);
        // getNextStartedActivity consumes the intent, so each call sees only what this action
        // started. A missing intent, or one without a component such as the system GPS prompt,
        // gives null.
        Intent started = shadowOf(lobby).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : started.getComponent().getClassName();
    }

    /** The first gated action asks for the location and opens nothing; the GPS check answers for the fix. */
    private static void locationChecked(PokerGameCenterActivity lobby, String status) throws Exception {
        assertNull(opened(lobby, "openLeaderboard"));
        // TestSupport.await keeps checking until AppSession holds the expected status.
        TestSupport.await(() -> status.equals(AppSession.getInstance().getLocationStatus()));
    }

    private GSTWalletActivity wallet(PokerGameCenterActivity lobby) throws Exception {
        page(lobby, "openMyWallet");
        // The wallet is built from the intent the lobby started; setup creates, starts and resumes
        // it.
        wallets.add(Robolectric.buildActivity(GSTWalletActivity.class, shadowOf(lobby).getNextStartedActivity()).setup());
        GSTWalletActivity wallet = wallets.get(wallets.size() - 1).get();
        // Waiting for a non-empty suggestions list makes sure the wallet has loaded before a
        // button is tapped.
        TestSupport.await(() -> wallet.binding.suggestionsRecycler.getAdapter() != null && wallet.binding.suggestionsRecycler.getAdapter().getItemCount() > 0);
        return wallet;
    }

    private static String text(Dialog dialog) {
        // String.valueOf gives "null" instead of throwing when the dialog has no message.
        return String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
    }

    @Test
    public void aFixInAnAllowedStateOpensTheGatedScreensAndTheAddCashClickIsNotBlocked() throws Exception {
        // Each row holds the latitude, the longitude and the state name that the add-cash event
        // must report.
        String[][] places = {{"13.08", "80.27", "Tamil Nadu"}, {"19.07", "72.87", "Maharashtra"}};
        for (String[] place : places) {
            // Clearing the state here makes the second place's status come from a new fetch.
            freshStart(); // each place as the app's new start there
            TestSupport.locatedAt(Double.parseDouble(place[0]), Double.parseDouble(place[1]), true);
            PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
            locationChecked(lobby, "true");
            assertEquals(WebViewActivity.class.getName(), opened(lobby, "openLeaderboard"));
            assertEquals(PlatformAddcashlimitV2.class.getName(), opened(lobby, "openAddCashLimits"));
            assertEquals(WebViewActivity.class.getName(), opened(lobby, "RedeemOptions"));

            wallet(lobby).binding.addAmountLayout.addAmountButton.performClick();
            String event;
            // Events are read off the game server until add_cash_click arrives or next returns
            // null.
            do {
                event = gameServer.next();
            } while (event != null && !event.contains("add_cash_click"));
            // The event must say the click was not blocked and must name the state, for example
            // "Maharashtra" for 19.07, 72.87.
            assertTrue(String.valueOf(event), event != null && event.contains("\"blocked_state\":\"No\"") && event.contains("\"state\":\"" + place[2] + "\""));
        }
    }

    @Test
    public void aFixInARestrictedStateShowsTheRestrictionOpensNothingAndTheWalletPaysOnlyOnceThePlayerIsInAnAllowedOne() throws Exception {
        // 17.38 is geocoded to Telangana, which this test treats as restricted, so the status
        // becomes "false" and the region "TG".
        TestSupport.locatedAt(17.38, 78.48, true);
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        locationChecked(lobby, "false");
        assertEquals("TG", AppSession.getInstance().getLocationInfo().region);
        // Each gated action opens nothing and shows the restriction message instead.
        for (String type : new String[]{"openLeaderboard", "openAddCashLimits", "RedeemOptions"}) {
            assertNull(opened(lobby, type));
            assertEquals(app.getString(R.string.pf_restriction_msg), text(ShadowDialog.getLatestDialog()));
        }

        GSTWalletActivity wallet = wallet(lobby);
        // The previous dialog is kept so that the wait below ends only when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        wallet.binding.proceedButton.performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
        assertEquals(app.getString(R.string.pf_restriction_msg), text(ShadowDialog.getLatestDialog()));
        // No order reaches the backend while the player is in the restricted state.
        assertTrue(backend.orders().isEmpty());

        // The player moves to Mumbai (allowed): the first tap there pays.
        TestSupport.locatedAt(19.07, 72.87, true);
        // The click guard is reset so that this second tap on the same button is not dropped.
        TestSupport.resetClickGuard();
        wallet.binding.proceedButton.performClick();
        // An order placed on the backend shows that the wallet went through once the fix was
        // allowed.
        TestSupport.await(() -> !backend.orders().isEmpty());
    }

    /** The player's answer to the lobby's permission request, which Android hands to the activity. */
    private static void answer(Activity lobby, boolean granted) {
        // The request must be the one DynamicLocationFetcher makes, identified by its request
        // code.
        ShadowActivity.PermissionsRequest asked = shadowOf(lobby).getLastRequestedPermission();
        assertEquals(DynamicLocationFetcher.PERMISSION_REQUEST, asked.requestCode);
        if (granted) {
            // Granting at the application as well makes later permission checks agree with the
            // answer.
            shadowOf(lobby.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result carries the framework's extras for permission names and grant results, with
        // one result per requested permission.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // "@android:requestPermissions:" is the target under which Activity routes a permission
        // result to onRequestPermissionsResult.
        shadowOf(lobby).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void thePermissionAskedInTheLobbyRefusedEndsTheFetchAndGrantedGoesOnToTheScreen() throws Exception {
        // With false as the last argument, the permission is not granted, so the first tap asks
        // for it.
        TestSupport.locatedAt(13.08, 80.27, false);
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        assertNull(opened(lobby, "openLeaderboard"));
        answer(lobby, false);
        // A refusal leaves no fetch in progress and the status empty, so the next tap starts over.
        assertTrue(!AppSession.getInstance().locationFetchInProgress && "".equals(AppSession.getInstance().getLocationStatus()));

        // Asked again on the next tap, and granted: the fetch goes on and the screen opens.
        assertNull(opened(lobby, "openLeaderboard"));
        answer(lobby, true);
        // The granted fetch goes on to a fix in an allowed state.
        TestSupport.await(() -> "true".equals(AppSession.getInstance().getLocationStatus()));
        assertEquals(WebViewActivity.class.getName(), opened(lobby, "openLeaderboard"));
    }

    @Test
    public void thePermissionRefusedTwiceInTheLobbyShowsThePermissionPromptOnTheThirdTap() throws Exception {
        TestSupport.locatedAt(13.08, 80.27, false);
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        // Two refusals in a row; each tap asks again through the system request.
        for (int refusal = 0; refusal < 2; refusal++) {
            assertNull(opened(lobby, "openLeaderboard"));
            answer(lobby, false);
        }
        assertNull(opened(lobby, "openLeaderboard"));
        // On the third tap, the app shows its own PermissionPromptDialog instead of asking the
        // system.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionPromptDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withTheLocationOffTheGpsPromptRefusedEndsTheFetchAndAcceptedGoesOn() throws Exception {
        TestSupport.locatedAt(13.08, 80.27, true);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // With location off, the fetch launches the GPS prompt.
        shadowOf(manager).setLocationEnabled(false);
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        assertNull(opened(lobby, "openLeaderboard"));
        // The prompt is launched asynchronously, so the test waits for it.
        TestSupport.await(() -> shadowOf(lobby).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest prompt = shadowOf(lobby).getLastIntentSenderRequest();
        lobby.getActivityResultRegistry().dispatchResult(prompt.requestCode, Activity.RESULT_CANCELED, null);
        // Refusing the prompt ends the fetch and leaves the status empty.
        assertTrue(!AppSession.getInstance().locationFetchInProgress && "".equals(AppSession.getInstance().getLocationStatus()));

        // The next tap prompts again; the player turns the location on.
        assertNull(opened(lobby, "openLeaderboard"));
        // A request different from the first shows that the second tap launched a new prompt.
        TestSupport.await(() -> shadowOf(lobby).getLastIntentSenderRequest() != prompt);
        // Location is turned on before the accepted result is dispatched, so the resumed fetch
        // finds it on.
        shadowOf(manager).setLocationEnabled(true);
        lobby.getActivityResultRegistry().dispatchResult(shadowOf(lobby).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        TestSupport.await(() -> "true".equals(AppSession.getInstance().getLocationStatus()));
        // With the status now "true", the gated screen opens.
        assertEquals(WebViewActivity.class.getName(), opened(lobby, "openLeaderboard"));
    }
}
