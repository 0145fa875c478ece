/*
 * Holds the five Juspay merchant values, read from string resources, that payment requests use.
 */
package com.a23.games.common;

import android.content.Context;

import com.a23.games.R;

/**
 * The Juspay merchant settings (settings_wallet.xml) a payment request is signed with.
 */
public class PaymentConfig {
    public final String service;
    public final String merchantId;
    public final String clientId;
    public final String merchantKeyId;
    public final String environment;

    /**
     * Each field is read once from the context's string resources when the object is made, and
     * stays fixed after that because the fields are final.
     */
    public PaymentConfig(Context context) {
        service = context.getString(R.string.juspay_service);
        merchantId = context.getString(R.string.juspay_merchant_id);
        clientId = context.getString(R.string.juspay_client_id);
        merchantKeyId = context.getString(R.string.juspay_merchant_key_id);
        environment = context.getString(R.string.juspay_environment);
    }
}
