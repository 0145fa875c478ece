package com.a23.games.wallet.model;

/**
 * A payment order to process (Gson): the order details, product summary and process type.
 */
public class WalletPayloads {
    private String orderDetails;
    private String productSummary;
    private String processType;
    private String signature;

    public String getOrderDetails() { return orderDetails; }
    public String getProductSummary() { return productSummary; }
    public String getProcessType() { return processType; }
    public String getSignature() { return signature; }
}
