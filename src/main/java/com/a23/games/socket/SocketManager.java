/*
 * Builds the text frames sent to the game server. Each builder starts from the session id and adds
 * the login's user name and socket token when the message needs them. It then joins a message name
 * to the Gson json as NAME#json. The id and token come from SocketDataContainer, so the token
 * stays null until something stores it, as the LOGIN_SUCCESS handler does.
 */
package com.a23.games.socket;

import com.a23.games.AppConstants;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.login.model.LoginAckModel;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Builds the messages the app sends to the game server, each as NAME#json, the json carrying what
 * the session holds for that message.
 */
public class SocketManager {
    private static SocketManager instance;

    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public String getSessionId() {
        return SocketDataContainer.getInstance().getSessionId();
    }

    public String getToken() {
        return SocketDataContainer.getInstance().getToken();
    }

    /** Whether the socket client is connected. */
    public boolean getConnectionState() {
        // Mirrors SocketClient's connected flag, which goes true when the WebSocket opens and
        // false once the current socket closes or fails.
        return AppSession.getInstance().getSocketClient().isConnected();
    }

    public String buildReleaseKeyMessage(String releaseKey) {
        HashMap<String, Object> data = sessionData();
        data.put("releaseKey", releaseKey);
        data.put("channel", AppSession.getInstance().getAppConfig().channel);
        // For example, buildReleaseKeyMessage("k1") gives RELEASE_KEY# followed by json with
        // sessionId, releaseKey "k1" and channel; HashMap leaves the key order unspecified.
        return buildMessage("RELEASE_KEY", data);
    }

    public String buildFirebaseTokenMessage() {
        HashMap<String, Object> data = sessionData();
        data.put("fcmToken", AppSession.getInstance().getFirebaseToken());
        data.put("deviceId", CommonMethods.getDeviceKey(AppConstants.deviceKey));
        return buildMessage("FCM_TOKEN", data);
    }

    public String buildSyncMessage() {
        return buildMessage("SYNC", userData());
    }

    /** A message carrying the given json as it is. */
    public String buildMessage(String json) {
        // Unlike the other builders, this adds no session data: buildMessage("{\"a\":1}") returns
        // MSG#{"a":1}.
        return "MSG#" + json;
    }

    public String buildShieldProtocol() {
        HashMap<String, Object> data = userData();
        data.put("deviceId", CommonMethods.getDeviceKey(AppConstants.deviceKey));
        return buildMessage("SHIELD", data);
    }

    public String buildClaimGVProtocol() {
        return buildMessage("CLAIM_GV", userData());
    }

    public String buildSecondaryProtocol() {
        return buildMessage("SECONDARY", userData());
    }

    /** The device's private DNS state: active is "true" or "false", server the DNS server's name. */
    public String buildDnsData(String active, String server) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("privateDnsActive", active);
        data.put("privateDnsServer", server);
        return buildMessage("DNS", data);
    }

    private HashMap<String, Object> sessionData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sessionId", getSessionId());
        return data;
    }

    private HashMap<String, Object> userData() {
        HashMap<String, Object> data = sessionData();
        LoginAckModel login = AppSession.getInstance().getLoginResponse();
        // With no login response or no user, userName is null. Gson drops null map values by
        // default, so the key is then missing from the json, as is token before one is stored.
        data.put("userName", login != null && login.getUser() != null ? login.getUser().getUserName() : null);
        data.put("token", getToken());
        return data;
    }

    private String buildMessage(String name, HashMap<String, Object> data) {
        return name + "#" + new Gson().toJson(data);
    }
}
