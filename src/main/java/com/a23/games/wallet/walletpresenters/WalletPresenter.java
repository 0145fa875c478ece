package com.a23.games.wallet.walletpresenters;

import android.content.Context;

import com.a23.games.common.AppLogger;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.google.gson.Gson;

/**
 * Starts wallet requests. The wallet service is reached through LoginService, which is not in the
 * build yet: until then a request goes no further than the log, and nothing is paid.
 */
public class WalletPresenter {
    private static WalletPresenter instance;

    public static synchronized WalletPresenter getInstance() {
        if (instance == null) {
            instance = new WalletPresenter();
        }
        return instance;
    }

    public void startWelcomeAddCash(Context context, WelcomeAddcashRequestModel request) {
        AppLogger.getInstance().logWithTag("WalletPresenter", "welcome add cash: " + new Gson().toJson(request));
    }
}
