package com.melsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.a23.games.common.AppSession;
import com.a23.games.common.PlayerProfile;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.login.model.UserModel;
import com.a23.stubs.BackendStandIn;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.melsaro.activity.PokerGameCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    private BackendStandIn backend;

    @Before
    public void loggedIn() throws Exception {
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession session = AppSession.getInstance();
        session.getConfig().load(RuntimeEnvironment.getApplication());
        backend = new BackendStandIn("key");
        session.getAppConfig().pokerLobbyUrl = backend.baseUrl() + "poker/lobby.html";
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("lobby").setApiKey("key").build());
        }
        session.setUserModel(new Gson().fromJson("{\"userName\":\"player1\",\"userId\":\"7\",\"kycStatus\":\"pending\"}", UserModel.class));
        session.setPlayerProfile(new Gson().fromJson("{\"userId\":\"7\"}", PlayerProfile.class));
        session.setLobbyListener(new com.melsaro.common.PokerLobbyListener());
    }

    @After
    public void close() {
        backend.close();
    }

    /** Opens the lobby as a successful login does and returns it. */
    private PokerGameCenterActivity login(HashMap<String, String> deepLink) {
        CommunicationHandler.getInstance().onLoginSuccess(new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PokerGameCenterActivity.class.getName(), started.getComponent().getClassName());
        if (deepLink != null) {
            started.putExtra("deepLinkMap", deepLink);
        }
        return Robolectric.buildActivity(PokerGameCenterActivity.class, started).setup().get();
    }

    /** What the app sent to the page so far (evaluateJavascript), oldest first. */
    private static String sent(PokerGameCenterActivity lobby) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShadowWebView) shadowOf(lobby.webView)).getLastEvaluatedJavascript();
    }

    private static void page(PokerGameCenterActivity lobby, String json) throws Exception {
        Object bridge = ((ShadowWebView) shadowOf(lobby.webView)).getJavascriptInterface("android");
        bridge.getClass().getMethod("redirectTo", String.class).invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginOpensTheLobbyPageAndHidesTheLoaderWhenItFinishes() {
        HashMap<String, String> deepLink = new HashMap<>();
        deepLink.put("isAllowLocation", "true");
        PokerGameCenterActivity lobby = login(deepLink);
        ShadowWebView web = shadowOf(lobby.webView);
        assertEquals(backend.baseUrl() + "poker/lobby.html", web.getLastLoadedUrl());
        assertTrue(sent(lobby).contains("isAllowLocation"));
        web.getWebViewClient().onPageFinished(lobby.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, lobby.findViewById(com.adda52.poker.R.id.ff_webview_progressbar).getVisibility());
    }

    @Test
    public void tokenRequestIsAnsweredWithUserLaunchDataDeviceAndSettings() throws Exception {
        HashMap<String, String> deepLink = new HashMap<>();
        deepLink.put("gameId", "135");
        deepLink.put("displaytype", "banner");
        PokerGameCenterActivity lobby = login(deepLink);
        page(lobby, "{\"type\":\"token\"}");
        String js = sent(lobby);
        JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("token", reply.getString("type"));
        assertEquals("player1", reply.getString("userName"));
        assertEquals("135", reply.getString("gameId"));
        assertEquals("true", reply.getString("sound"));
        assertEquals("banner", reply.getString("displayType"));
        assertTrue(reply.getString("deviceInfo").contains(","));
    }

    @Test
    public void orientationSwitchesAndIsAcknowledgedAndToastIsShown() throws Exception {
        PokerGameCenterActivity lobby = login(new HashMap<>());
        page(lobby, "{\"type\":\"orientation\",\"orientation\":\"landscape\",\"screen\":\"table\"}");
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, lobby.getRequestedOrientation());
        assertTrue(sent(lobby).contains("landscapeAck"));
        page(lobby, "{\"type\":\"toastMessage\",\"message\":\"Seat taken\"}");
        assertEquals("Seat taken", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyIsHandedToThePage() {
        PokerGameCenterActivity lobby = login(new HashMap<>());
        lobby.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(sent(lobby).contains("onbackpressed"));
        assertTrue(!lobby.isFinishing());
    }
}
