package com.melsaro.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.a23.games.Utils.TourneyEventDetails;
import com.a23.games.common.AppSession;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.hdw.models.LocationUpdatedConfigs;
import com.melsaro.activity.PokerGameCenterActivity;

import java.util.HashMap;

/**
 * Holds the running lobby and what its page asks for: the lobby URL, the launch data, the tourney
 * event of a reminder, leaderboard and rakeback data waiting for the page, the fun/cash mode.
 */
public class GameLaunchHolder {
    private static GameLaunchHolder instance;
    private PokerGameCenterActivity gameActivity;
    private TourneyEventDetails tourneyEventDetails;
    private boolean funMode;
    private String rbData;
    private String lbUpdateData;

    public static synchronized GameLaunchHolder getInstance() {
        if (instance == null) {
            instance = new GameLaunchHolder();
        }
        return instance;
    }

    /** Without a session the lobby cannot run: the app starts again from its login screen. */
    public void restart(Activity activity) {
        Intent intent = new Intent(activity, A23GamesLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void setActivity(PokerGameCenterActivity activity) {
        gameActivity = activity;
    }

    public PokerGameCenterActivity getGameActivity() {
        return gameActivity;
    }

    /** The lobby page of the settings (poker_lobby_url). */
    public String getLobbyUrl() {
        return AppSession.getInstance().getAppConfig().pokerLobbyUrl;
    }

    public void setTourneyEventDetails(TourneyEventDetails tourneyEventDetails) {
        this.tourneyEventDetails = tourneyEventDetails;
    }

    public TourneyEventDetails getTourneyEventDetails() {
        return tourneyEventDetails;
    }

    public void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** The game the lobby was opened for (deep-link keys gameId, gameName, tableId, gameVariant, launchType), or null. */
    public PokerGameLunchDataModel getLaunchData() {
        if (gameActivity == null) {
            return null;
        }
        HashMap<String, String> map = (HashMap<String, String>) gameActivity.getIntent().getSerializableExtra("deepLinkMap");
        if (map == null || map.get("gameId") == null) {
            return null;
        }
        return new PokerGameLunchDataModel(map.get("gameId"), map.get("gameName"), map.get("tableId"), map.get("gameVariant"), map.get("launchType"));
    }

    public void setFunMode(boolean funMode) {
        this.funMode = funMode;
    }

    public String getLbData() {
        return AppSession.getInstance().getLeaderBoardPayload();
    }

    public String getRbData() {
        return rbData;
    }

    public void setRbData(String rbData) {
        this.rbData = rbData;
    }

    public String getLbUpdateData() {
        return lbUpdateData;
    }

    public void setLbUpdateData(String lbUpdateData) {
        this.lbUpdateData = lbUpdateData;
    }

    public String getKycStatus() {
        return AppSession.getInstance().getUserModel() == null ? "" : AppSession.getInstance().getUserModel().getKycStatus();
    }

    public LocationUpdatedConfigs getLocationConfigs() {
        return AppSession.getInstance().getLocationUpdatedConfigs();
    }
}
