package com.a23.games.wallet.model;

/**
 * Wallet model, read from the add-cash details by Gson.
 */
public class AddCashSuggetions {
}
