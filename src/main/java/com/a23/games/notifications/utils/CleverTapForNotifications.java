/*
 * A lazily created singleton that fetches the CleverTap SDK's global instance on every call, using
 * the account id from the app's resources, and reads or updates the inbox through it. Each method
 * handles a null instance: the unread count falls back to 0, the user name to null, and loading or
 * marking messages as read does nothing.
 */
package com.a23.games.notifications.utils;

import com.a23.games.AppConstants;
import com.a23.games.R;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

/**
 * The player's notification inbox, kept by CleverTap.
 */
public class CleverTapForNotifications {
    private static CleverTapForNotifications instance;

    public static synchronized CleverTapForNotifications getInstance() {
        if (instance == null) {
            instance = new CleverTapForNotifications();
        }
        return instance;
    }

    private CleverTapAPI cleverTap() {
        // Its result is discarded; the call runs only for what getInstance does on first use,
        // before the global instance is fetched.
        CleverTapAnalytics.getInstance();
        return CleverTapAPI.getGlobalInstance(AppConstants.appContext, AppConstants.appContext.getString(R.string.clevertap_account_id));
    }

    /** The user CleverTap knows this install by (its profile identity), or null. */
    public String getUserName() {
        CleverTapAPI cleverTap = cleverTap();
        Object identity = cleverTap != null ? cleverTap.getProperty("Identity") : null;
        return identity != null ? identity.toString() : null;
    }

    public int getUnreadCount() {
        CleverTapAPI cleverTap = cleverTap();
        return cleverTap != null ? cleverTap.getInboxMessageUnreadCount() : 0;
    }

    /** Loads the inbox. */
    public void fetchNotifications() {
        CleverTapAPI cleverTap = cleverTap();
        if (cleverTap != null) {
            cleverTap.initializeInbox();
        }
    }

    public void markNotificationsRead() {
        CleverTapAPI cleverTap = cleverTap();
        if (cleverTap != null) {
            for (CTInboxMessage message : cleverTap.getUnreadInboxMessages()) {
                cleverTap.markReadInboxMessage(message);
            }
        }
    }
}
