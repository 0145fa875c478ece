package com.a23.games.wallet.walletinteractors;

/**
 * The add-cash flow's interactor that the bonus state and bonus details are given with (the screen
 * passes none of its own).
 */
public class AddCashInteractor {
}
