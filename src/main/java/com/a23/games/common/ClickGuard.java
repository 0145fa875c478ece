package com.a23.games.common;

import android.os.SystemClock;

/**
 * Lets one click through per interval, so a double tap does not run an action twice.
 */
public class ClickGuard {
    private static final long INTERVAL_MS = 500;
    private static ClickGuard instance;
    private long lastClick = -INTERVAL_MS;

    public static synchronized ClickGuard getInstance() {
        if (instance == null) {
            instance = new ClickGuard();
        }
        return instance;
    }

    /** True unless a click was let through less than the interval ago. */
    boolean allow() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClick && now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
