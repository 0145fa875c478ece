package com.a23.games.gstWallet;

/**
 * Bonus notification.
 */
public class BonusNotification {
}
