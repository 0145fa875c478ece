/*
 * Lets the game server's message handler push socket data, such as add-cash nudges, risk scores
 * and balance results, into the lobby screen. The handler can also ask the lobby whether a
 * location check is needed or pending.
 */
package com.a23.games.common;

import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.app.location.Category;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.RiskUserModel;

import java.util.HashMap;

/**
 * The lobby screen, as the handler of the game server's messages talks to it.
 */
public interface LobbyListener {
    void onAddCashData(AddCashDataFromSocket data, AddCashNudgeModel primary, AddCashNudgeModel secondary);

    void onLoginData(HashMap<String, String> loginData);

    void onRiskScoreUpdate(RiskUserModel riskUserModel);

    void updateNotificationCount(int count);

    void onGiftVoucherEmpty();

    /**
     * One of only two methods that answer the handler: true when the given location category needs
     * a check.
     */
    boolean isLocationCheckRequired(Category category);

    boolean isLocationCheckPending();

    void hideProgress();

    void onBalanceResult(String result, HashMap<String, String> data, String authToken);

    void openUpgrade(A23GamesLoginActivity activity, String message);

    void closeSession();
}
