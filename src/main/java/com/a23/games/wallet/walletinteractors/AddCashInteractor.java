package com.a23.games.wallet.walletinteractors;

/**
 * Add-cash interactor.
 */
public class AddCashInteractor {
}
