package com.a23.games.wallet.walletpresenters;

import android.content.Context;

/**
 * What the add-cash screen asks of its presenter: the details, the payment SDK's warm-up and an
 * order's status. WalletPresenter does it.
 */
public interface AddCashPresenter {
    void loadAddCashDetails(Context context);

    void fetchAddCashDetails(String userId);

    void prefetchPaySdk();

    void fetchOrderStatus(String orderId);
}
