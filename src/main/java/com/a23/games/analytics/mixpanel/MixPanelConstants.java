/*
 * Groups Mixpanel event names and property keys as string constants in nested holder classes;
 * nothing here runs code.
 */
package com.a23.games.analytics.mixpanel;

/** Mixpanel's event and property names. */
public final class MixPanelConstants {
    public static final class Events {
        public static final String PROFILE_CARD_CLICKED = "Profile Card Clicked";
    }

    public static final class Properties {
        public static final String USER_ID = "user_id";
        public static final String TIME = "time";
    }
}
