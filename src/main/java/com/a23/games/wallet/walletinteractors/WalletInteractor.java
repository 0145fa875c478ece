package com.a23.games.wallet.walletinteractors;

import com.a23.games.common.AppSession;
import com.a23.games.gstWallet.GSTWalletActivity;

/**
 * The add-cash screen's state between calls: whether the page's load applied a bonus by itself, and
 * the return from a payment screen (the details are loaded again).
 */
public class WalletInteractor {
    private static WalletInteractor instance;
    private boolean pageLoadBonusApplied;

    public static synchronized WalletInteractor getInstance() {
        if (instance == null) {
            instance = new WalletInteractor();
        }
        return instance;
    }

    public void onPageLoadBonusApplied() {
        pageLoadBonusApplied = true;
    }

    public void resetAppliedBonus() {
        pageLoadBonusApplied = false;
    }

    /** Back from a payment screen: the balance and bonuses are loaded again. */
    public void handleActivityResult() {
        GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
        if (activity != null) {
            activity.refreshInBackground("activityResult");
        }
    }
}
