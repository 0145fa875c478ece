package com.a23.games.wallet.model;

/**
 * A Razorpay order the backend created for an add cash (Gson): what the checkout opens with.
 */
public class RazorPayModel {
    private String orderId;
    private String key;
    private String amount;
    private String currency;

    public String getOrderId() { return orderId; }
    public String getKey() { return key; }
    public String getAmount() { return amount; }
    public String getCurrency() { return currency; }
}
