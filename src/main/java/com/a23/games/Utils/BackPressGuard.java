package com.a23.games.Utils;

import android.content.Context;

/**
 * Whether a back press must be held while a payment is being processed (the loader is up).
 */
public class BackPressGuard {
    private static BackPressGuard instance;

    public static synchronized BackPressGuard getInstance(Context context) {
        if (instance == null) {
            instance = new BackPressGuard();
        }
        return instance;
    }

    public boolean isBlocking() {
        return AppUtils.getInstance().isProgressShowing();
    }
}
