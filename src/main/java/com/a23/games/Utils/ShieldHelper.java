package com.a23.games.Utils;

import android.content.Context;

import com.a23.games.common.AppLogger;

/**
 * The device-fingerprint (shield) SDK's start. The SDK is not served here; its start is logged, and
 * the shield protocol the game server gets carries no fingerprint.
 */
public class ShieldHelper {
    public static void initShield(Context context, String from) {
        AppLogger.getInstance().logWithTag("ShieldHelper", "initShield from " + from);
    }
}
