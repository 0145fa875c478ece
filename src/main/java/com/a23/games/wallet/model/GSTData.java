package com.a23.games.wallet.model;

/**
 * Wallet model, read from the add-cash details by Gson: the GST rate (percent) of an add cash.
 */
public class GSTData {
    private double cancelRedeemValue;

    public double getCancelRedeemValue() { return cancelRedeemValue; }
}
