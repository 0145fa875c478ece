package com.a23.games.gstWallet;

/**
 * Bonus info.
 */
public class BonusInfoDialog {
}
