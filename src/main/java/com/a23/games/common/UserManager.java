package com.a23.games.common;

/**
 * The logged-in user, as the session's player profile.
 */
public class UserManager {
    public PlayerProfile getUser() {
        return AppSession.getInstance().getPlayerProfile();
    }
}
