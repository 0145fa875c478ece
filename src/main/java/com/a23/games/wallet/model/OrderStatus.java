package com.a23.games.wallet.model;

/**
 * The backend's status of an add-cash order (wallet/order_status): success or pending, its message and the balance.
 */
public class OrderStatus {
    private String status;
    private String message;
    private String balance;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public String getBalance() { return balance; }
}
