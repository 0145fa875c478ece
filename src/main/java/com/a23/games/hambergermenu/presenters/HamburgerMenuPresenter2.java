package com.a23.games.hambergermenu.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a23.games.common.AppLogger;

/**
 * The hamburger menu's account actions.
 */
public class HamburgerMenuPresenter2 {
    private static HamburgerMenuPresenter2 instance;

    public static synchronized HamburgerMenuPresenter2 getInstance() {
        if (instance == null) {
            instance = new HamburgerMenuPresenter2();
        }
        return instance;
    }

    /**
     * Logs the user out for the given reason (Self Exclusion, Time Out ...) and opens the login
     * screen; the logout runs next on the main thread, after the caller has read the user's data.
     */
    public void forceLogout(Context context, String reason) {
        new Handler(Looper.getMainLooper()).post(() -> AppLogger.getInstance().clearUserData(context, reason));
    }
}
