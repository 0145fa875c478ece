package com.a23.games.wallet.walletinteractors;

/**
 * Wallet interactor.
 */
public class WalletInteractor {
}
