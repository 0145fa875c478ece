package com.a23.games.wallet.model;

/**
 * Wallet model, read from the add-cash details by Gson: an add-cash limit the player has reached (type 1-9)
 * with the title and message shown.
 */
public class LimitsBreachModel {
    private int type;
    private String title;
    private String message;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
}
