package com.a23.games.socket;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.rsts.RstsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hdw.models.RiskUserModel;

import java.util.HashMap;

/**
 * Hands each message of the game server (NAME#json, on the main thread) to CommunicationHandler's
 * handler for NAME; handlers that need a context get the current screen. Unknown names are logged.
 * Campaigns (RSTS) go to the session and the event flag, new-style templates to RstsManager.
 */
public class SocketMessageDispatcher implements SocketClient.MessageListener {

    @Override
    public void onMessage(String message) {
        int separator = message.indexOf('#');
        String name = separator < 0 ? message : message.substring(0, separator);
        String json = separator < 0 ? "{}" : message.substring(separator + 1);
        CommunicationHandler handler = CommunicationHandler.getInstance();
        Context context = AppSession.getInstance().getCurrentActivity();
        Gson gson = new Gson();
        switch (name) {
            case "LOGIN_SUCCESS":
                HashMap<String, String> loginData = gson.fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
                SocketDataContainer.getInstance().setToken(loginData.get("token"));
                handler.onLoginSuccess(loginData);
                break;
            case "OTP_STATUS":
                handler.handleOtpError(context, field(json, "status"), field(json, "message"));
                break;
            case "PASSWORD_STATUS":
                handler.handlePasswordStatus(context, field(json, "status"), field(json, "message"));
                break;
            case "ADD_CASH_DATA":
                handler.handleAddCashData(json);
                break;
            case "RISK_SCORE":
                handler.onRiskScoreUpdate(gson.fromJson(json, RiskUserModel.class));
                break;
            case "GIFT_VOUCHER":
                handler.showGiftVoucher(gson.fromJson(json, VoucherDataModel.class));
                break;
            case "LOGIN_GV":
                handler.showLoginGiftVoucher(gson.fromJson(json, LoginGVDataModel.class));
                break;
            case "BALANCE":
                handler.handleBalanceResult(field(json, "showAddCash"), field(json, "blankHours"));
                break;
            case "LOGOUT":
                handler.processLogout2(context, field(json, "type"));
                break;
            case "FORCE_LOGOUT":
                handler.forceLogout2(field(json, "type"), context);
                break;
            case "HEADER":
                handler.sendToHeader(json);
                break;
            case "RSTS":
                // A new-style template (with a body) is shown at once; a campaign is kept for the lobby,
                // which shows it on resume while the event flag is "show".
                JsonObject campaign = gson.fromJson(json, JsonObject.class);
                if (campaign != null && campaign.has("body")) {
                    if (context instanceof FragmentActivity) {
                        RstsManager.INSTANCE.showRstsUI((FragmentActivity) context, json);
                    }
                } else {
                    AppSession.getInstance().setRstsData(json);
                    PreferenceStore.getInstance().setEventFlag("show");
                }
                break;
            case "LOBBY_MESSAGE":
                handler.showLobbyMessage(field(json, "message"));
                break;
            default:
                AppLogger.getInstance().logWithTag("SocketMessageDispatcher", "unhandled: " + message);
        }
    }

    /** The string value of key in json, or null when it is absent. */
    private static String field(String json, String key) {
        JsonObject object = new Gson().fromJson(json, JsonObject.class);
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
