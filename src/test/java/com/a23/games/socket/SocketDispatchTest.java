/*
 * Connects a freshly made AppSession to GameServerStandIn and checks traffic both ways through
 * CommunicationHandler. Before each test, reflection clears AppSession's static instance, config
 * is loaded from the Robolectric application, and await() blocks until the socket reports
 * connected. The first test sends four messages through the handler and reads them back in order
 * with server.next(). The second pushes server frames and waits through await() for their effects:
 * a LobbyListener callback, a ResultDialog, and a logout that starts the login screen.
 */
package com.a23.games.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.a23.games.common.AppSession;
import com.a23.games.common.LobbyListener;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.dialogs.ResultDialog;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.stubs.GameServerStandIn;
import com.app.location.Category;
import com.google.gson.Gson;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.RiskUserModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** CommunicationHandler's messages reach the game server, and the server's reach CommunicationHandler's handlers. */
@RunWith(RobolectricTestRunner.class)
public class SocketDispatchTest {
    private GameServerStandIn server;
    /**
     * Fetched when the test instance is constructed, which happens before connect() clears
     * AppSession.
     */
    private final CommunicationHandler handler = CommunicationHandler.getInstance();

    @Before
    public void connect() throws Exception {
        // Nulling the private static instance discards the session left by earlier tests; the
        // getInstance() calls below are then expected to yield a new one.
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession.getInstance().getConfig().load(RuntimeEnvironment.getApplication());
        server = new GameServerStandIn();
        AppSession.getInstance().getSocketClient().connect(server.url());
        await(() -> AppSession.getInstance().getSocketClient().isConnected());
    }

    @After
    public void close() throws Exception {
        server.close();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so posted
     * work runs; it checks once more at the end and fails with "timed out" if the condition never
     * held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void handlerMessagesReachTheServerInTheirFormat() throws Exception {
        HashMap<String, Object> rsts = new HashMap<>();
        rsts.put("campaignId", "c1");
        // Expected as the map's JSON under the RSTS# prefix, the first frame checked below.
        handler.sendRstsMessage(rsts);
        HashMap<String, Object> event = new HashMap<>();
        event.put("player_id", "player1");
        event.put("Bonus Code", "WELCOME");
        // The server is expected to get the table name lowercased to score_explanator, isevent set
        // to "yes" and the map nested under eventData.
        handler.sendEventData("RSTS#", "Score_Explanator", event);
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"userName\":\"player1\"}", UserModel.class));
        handler.syncSocketState();
        // The channel is changed just before the release key is sent, and that message's body is
        // expected to carry the new value.
        AppSession.getInstance().getConfig().channel = "A23APS";
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The app package is given a single signature before sendReleaseKey runs; the resulting
        // key is only required to be an integer, optionally negative.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b")};
        CommunicationHandler.sendReleaseKey(handler);

        assertEquals("RSTS#{\"campaignId\":\"c1\"}", server.next());
        String eventMessage = server.next();
        assertTrue(eventMessage, eventMessage.startsWith("RSTS#{"));
        JSONObject eventBody = new JSONObject(eventMessage.substring("RSTS#".length()));
        assertEquals("yes", eventBody.getString("isevent"));
        assertEquals("score_explanator", eventBody.getString("tableName"));
        assertEquals("player1", eventBody.getJSONObject("eventData").getString("player_id"));
        assertTrue(server.next().startsWith("SYNC#{"));
        // "RELEASE_KEY#" is 12 characters, so the JSON body starts at index 12.
        JSONObject release = new JSONObject(server.next().substring("RELEASE_KEY#".length()));
        assertEquals("A23APS", release.getString("channel"));
        assertTrue(release.getString("releaseKey").matches("-?\\d+"));
    }

    @Test
    public void serverMessagesReachTheirHandlers() throws Exception {
        // The login activity is kept so the logout step can read which activity it started next.
        Activity login = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        AppSession session = AppSession.getInstance();
        HashMap<String, String> received = new HashMap<>();
        // Only onLoginData records anything; the other callbacks exist to satisfy the interface
        // and do nothing.
        session.setLobbyListener(new LobbyListener() {
            public void onLoginData(HashMap<String, String> loginData) {
                received.putAll(loginData);
            }

            public void onAddCashData(AddCashDataFromSocket data, AddCashNudgeModel primary, AddCashNudgeModel secondary) {
            }

            public void onRiskScoreUpdate(RiskUserModel riskUserModel) {
            }

            public void updateNotificationCount(int count) {
            }

            public void onGiftVoucherEmpty() {
            }

            public boolean isLocationCheckRequired(Category category) {
                return false;
            }

            public boolean isLocationCheckPending() {
                return false;
            }

            public void hideProgress() {
            }

            public void onBalanceResult(String result, HashMap<String, String> data, String authToken) {
            }

            public void openUpgrade(A23GamesLoginActivity activity, String message) {
            }

            public void closeSession() {
            }
        });

        server.send("LOGIN_SUCCESS#{\"authToken\":\"a1\",\"token\":\"t1\"}");
        // LOGIN_SUCCESS is expected to hand its JSON fields to the listener as a map, mark the
        // session logged in and store the token in SocketDataContainer.
        await(() -> "a1".equals(received.get("authToken")));
        assertTrue(session.isLoggedIn());
        assertEquals("t1", SocketDataContainer.getInstance().getToken());

        server.send("OTP_STATUS#{\"status\":\"2023\",\"message\":\"Too many OTP requests\"}");
        // The OTP status frame is expected to open a ResultDialog whose message is the server's
        // text.
        await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals("Too many OTP requests", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // A user model is set so that its being cleared shows the LOGOUT frame was handled.
        session.setUserModel(new Gson().fromJson("{\"userName\":\"player1\"}", UserModel.class));
        server.send("LOGOUT#{\"type\":\"Duplicate Login\"}");
        await(() -> session.getUserModel() == null);
        assertFalse(session.isLoggedIn());
        // A duplicate-login logout is expected to send the user to A23GamesLoginActivity, read
        // from the intent the login activity started.
        assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
