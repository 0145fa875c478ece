package com.a23.games.common;

import android.app.Activity;

/**
 * The host told how a payment ended ("failure", ...).
 */
public interface PaymentCallback {
    void onPaymentStatus(Activity activity, String status);
}
