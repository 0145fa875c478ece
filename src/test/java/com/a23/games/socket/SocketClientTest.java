/*
 * Exercises SocketClient against GameServerStandIn. Each test connects in @Before to the URL
 * written into AppSession's config, and @After closes the server. The first test sends each
 * message SocketManager builds and reads them back in send order with server.next(), splitting
 * each into name and JSON body with body() and checking the shared user fields with assertUser().
 * The second checks that an incoming frame reaches the message listener on the main looper. User,
 * token and session data come from the AppSession, SocketDataContainer and SocketManager
 * singletons and are set before any message is built.
 */
package com.a23.games.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a23.games.common.AppSession;
import com.a23.games.login.model.LoginAckModel;
import com.a23.stubs.GameServerStandIn;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    private GameServerStandIn server;
    private SocketClient client;

    @Before
    public void connect() throws Exception {
        server = new GameServerStandIn();
        AppSession.getInstance().getAppConfig().socketUrl = server.url();
        client = AppSession.getInstance().getSocketClient();
        client.connect(AppSession.getInstance().getAppConfig().socketUrl);
    }

    @After
    public void close() throws Exception {
        server.close();
    }

    @Test
    public void builtMessagesReachTheServerAsNameAndJson() throws Exception {
        SocketManager manager = SocketManager.getInstance();
        AppSession.getInstance().setLoginResponse(new Gson().fromJson("{'user':{'userName':'player1'}}", LoginAckModel.class));
        AppSession.getInstance().setFirebaseToken("fcm-1");
        SocketDataContainer.getInstance().setToken("tok-1");
        // Read once so every body's sessionId can be compared with the same value.
        String sessionId = manager.getSessionId();

        client.send(manager.buildReleaseKeyMessage("-123"));
        // Sent through AppSession's socket rather than the client, yet expected second in the
        // server's queue, so both paths must reach the same connection.
        AppSession.getInstance().getSocket().send(manager.buildFirebaseTokenMessage());
        client.send(manager.buildSyncMessage());
        client.send(manager.buildMessage("{\"plotline\":1}"));
        client.send(manager.buildShieldProtocol());
        client.send(manager.buildClaimGVProtocol());
        client.send(manager.buildSecondaryProtocol());

        // The server queues frames in arrival order, so each next() pairs with the send in the
        // same position above.
        JSONObject release = body(server.next(), "RELEASE_KEY");
        assertEquals("-123", release.getString("releaseKey"));
        assertEquals("GAPS", release.getString("channel"));
        assertEquals(sessionId, release.getString("sessionId"));
        JSONObject fcm = body(server.next(), "FCM_TOKEN");
        assertEquals("fcm-1", fcm.getString("fcmToken"));
        assertTrue(fcm.getString("deviceId").length() > 0);
        assertUser(body(server.next(), "SYNC"), sessionId);
        // buildMessage prefixes MSG# and leaves its JSON verbatim, so the frame is compared as a
        // whole string.
        assertEquals("MSG#{\"plotline\":1}", server.next());
        JSONObject shield = body(server.next(), "SHIELD");
        assertUser(shield, sessionId);
        assertEquals(fcm.getString("deviceId"), shield.getString("deviceId"));
        assertUser(body(server.next(), "CLAIM_GV"), sessionId);
        assertUser(body(server.next(), "SECONDARY"), sessionId);
        assertTrue(manager.getConnectionState());
        // buildDnsData returns the frame without sending it, so its string goes straight to
        // body().
        assertEquals("true", body(manager.buildDnsData("true", "dns.example"), "DNS").getString("privateDnsActive"));
    }

    @Test
    public void serverMessageReachesTheListenerOnTheMainThread() throws Exception {
        List<String> messages = new ArrayList<>();
        client.setMessageListener(message -> {
            // A delivery off the main thread fails this assertion inside the callback.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            messages.add(message);
        });
        assertTrue(server.send("LOGIN_SUCCESS#{\"token\":\"t\"}"));
        // Polls up to 100 times, 50 ms apart, idling the main looper so the posted delivery can
        // run.
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[LOGIN_SUCCESS#{\"token\":\"t\"}]", messages.toString());
    }

    private static JSONObject body(String message, String name) throws Exception {
        // Requires the exact name followed by "#{"; for "SYNC" the JSON then starts at index 5,
        // just after "SYNC#".
        assertTrue(message, message.startsWith(name + "#{"));
        return new JSONObject(message.substring(name.length() + 1));
    }

    /**
     * Checks the user name, token and session id the first test set up before building messages.
     */
    private static void assertUser(JSONObject body, String sessionId) throws Exception {
        assertEquals("player1", body.getString("userName"));
        assertEquals("tok-1", body.getString("token"));
        assertEquals(sessionId, body.getString("sessionId"));
    }
}
