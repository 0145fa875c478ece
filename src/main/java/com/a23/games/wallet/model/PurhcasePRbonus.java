package com.a23.games.wallet.model;

/**
 * The purchase-PR bonus of a level (Gson).
 */
public class PurhcasePRbonus {
    private String bonusCode;
    private String amount;

    public String getBonusCode() { return bonusCode; }
    public String getAmount() { return amount; }
}
