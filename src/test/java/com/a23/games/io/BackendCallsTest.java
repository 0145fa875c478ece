package com.a23.games.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.common.AppCallbacks;
import com.a23.games.common.AppSession;
import com.a23.games.common.PlayerConsentDetails;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.io.loginio.LoginService;
import com.a23.games.login.model.UserModel;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnListener;
import com.a23.games.refernearn.service.ReferNEarnServices;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;
import com.google.gson.Gson;
import com.hdw.models.rummySchool.RummySchoolConfig;
import com.hdw.models.rummySchool.RummySchoolSettings;
import com.melsaro.activity.PokerGameCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Backend calls outside the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        // Cleared so that entries 0 and 1 under the EventLogger tag are this test's first two
        // calls.
        ShadowLog.clear();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * Keeps the last referral data and drops errors, so a refused call leaves data null.
     */
    private static class Listener implements ReferNEarnListener {
        MyReferralResponseData data;

        @Override
        public void onSuccess(MyReferralResponseData myReferralResponseData) {
            data = myReferralResponseData;
        }

        @Override
        public void onError(String msg) {
        }
    }

    private ReferNEarnServices referrals(String token, Listener listener) {
        ReferNEarnServices services = new ReferNEarnServices(new ReferNEarnResponseModel("menu"), backend.baseUrl() + "refer/my_referrals", token);
        services.setListener(listener);
        return services;
    }

    /** The lobby's page asks for My referrals; returns the screen's text. */
    private static TextView myReferrals(PokerGameCenterActivity lobby) throws Exception {
        TestSupport.page(lobby, "{\"type\":\"MyReferrals\"}");
        // Builds the activity from the intent the page started; getNextStartedActivity consumes
        // it, so each call needs its own page message first.
        return Robolectric.buildActivity(A23ReferralActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get().findViewById(R.id.ui_screen_detail);
    }

    @Test
    public void myReferralsShowsEachPlayersOwnDataAndAFailedCallItsError() throws Exception {
        backend.addUser("Ravi", "9876543210", "secret1");
        backend.addUser("Asha", "9123456780", "secret2");
        GameServerStandIn gameServer = new GameServerStandIn();
        TestSupport.pointAt(backend, gameServer);
        // Declared outside the loop so the last player's lobby is reused for the failing call.
        PokerGameCenterActivity lobby = null;
        for (String[] player : new String[][]{{"9876543210", "secret1", "RAVI210"}, {"9123456780", "secret2", "ASHA780"}}) {
            lobby = TestSupport.login(player[0], player[1]);
            TextView detail = myReferrals(lobby);
            // The expected text carries each player's own code, so the second player still seeing
            // the first player's data would not match.
            TestSupport.await(() -> detail.getText().toString().equals("Your code " + player[2] + ": 0 friends joined, you earned ₹0"));
        }
        // With the backend closed, the next request cannot connect and the screen shows the app's
        // network-error alert.
        backend.close();
        myReferrals(lobby);
        String failure = RuntimeEnvironment.getApplication().getString(R.string.pf_signup_network_error_message);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog
                && failure.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        gameServer.close();
    }

    @Test
    public void apiLogInterceptorLogsEachCallAndKeepsTheBodyReadable() throws Exception {
        String token = backend.tokenFor(backend.addUser("Asha", "9123456780", "pw"));
        Listener ok = new Listener();
        referrals(token, ok).requestReferralData();
        TestSupport.await(() -> ok.data != null);
        assertEquals("ASHA780", ok.data.getReferralCode());

        Listener refused = new Listener();
        referrals("no-such-token", refused).requestReferralData();
        // The 401 line is the last to arrive, so waiting for it means both calls' lines are
        // written.
        TestSupport.await(() -> ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.contains("401")));
        String url = backend.baseUrl() + "refer/my_referrals";
        String success = ShadowLog.getLogsForTag("EventLogger").get(0).msg;
        // The URL sits inside JSON with each slash escaped as \/, so the expected text is escaped
        // the same way.
        assertTrue(success, success.contains("[Journey]") && success.contains("ApiResponse") && success.contains("\"url\":\"" + url.replace("/", "\\/") + "\"")
                && success.contains("\"method\":\"GET\"") && success.contains("\"statusCode\":200") && success.contains("\"responseTime\""));
        String failure = ShadowLog.getLogsForTag("EventLogger").get(1).msg;
        assertTrue(failure, failure.contains("\"statusCode\":401") && failure.contains("Invalid token"));
        assertNull(refused.data);
    }

    @Test
    public void rummySchoolSettingsFollowThePlayersLanguage() throws Exception {
        BackendStandIn.User meena = backend.addUser("Meena", "9000000001", "pw");
        meena.language = "ta";
        List<RummySchoolConfig> configs = new ArrayList<>();
        // Replaces the app callbacks so the config passed to setRummySchoolConfig is captured; the
        // other callbacks do nothing.
        AppSession.getInstance().setAppCallbacks(new AppCallbacks() {
            @Override
            public void restartApp(Context context) {
            }

            @Override
            public void trackEvent(JSONObject data, String event, String journey) {
            }

            @Override
            public void onLobbyCreated(Context context) {
            }

            @Override
            public void setRummySchoolConfig(RummySchoolConfig config) {
                configs.add(config);
            }
        });
        try {
            new LoginService().executeRummySchool(backend.baseUrl() + "rummyschool/config", backend.tokenFor(meena), new HashMap<>());
            TestSupport.await(() -> !configs.isEmpty());
        } finally {
            AppSession.getInstance().setAppCallbacks(null);
        }
        assertEquals("ta", RummySchoolSettings.INSTANCE.getPreferredLanguage());
        // The config's URL carries the player's language as a path segment.
        assertTrue(new Gson().toJson(configs.get(0)).contains("\"url\":\"" + backend.baseUrl() + "rummyschool/ta/\""));
    }

    @Test
    public void playerConsentIsKeptOnTheSessionsPlayer() throws Exception {
        String token = backend.tokenFor(backend.addUser("Meena", "9000000001", "pw"));
        UserModel player = new UserModel();
        AppSession.getInstance().setUserModel(player);
        // Starts false so that its turning true marks the first consent call's answer.
        CommunicationHandler.getInstance().bannerShown = false;
        try {
            new LoginService(backend.baseUrl() + "a23user/player_consent", new PlayerConsentDetails(true)).executePlayerConsent(token);
            TestSupport.await(() -> CommunicationHandler.getInstance().bannerShown);
            assertTrue(player.getUserConsent());

            new LoginService(backend.baseUrl() + "a23user/player_consent", new PlayerConsentDetails(false)).executePlayerConsent(token);
            // The second call's answer is awaited through the consent itself turning false.
            TestSupport.await(() -> !player.getUserConsent());
        } finally {
            AppSession.getInstance().setUserModel(null);
            CommunicationHandler.getInstance().bannerShown = false;
        }
    }
}
