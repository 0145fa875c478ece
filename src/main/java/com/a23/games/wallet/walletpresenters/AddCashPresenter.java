package com.a23.games.wallet.walletpresenters;

/**
 * The add-cash screen's presenter.
 */
public class AddCashPresenter {
}
