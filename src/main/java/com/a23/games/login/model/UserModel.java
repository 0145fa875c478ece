package com.a23.games.login.model;

/**
 * The logged-in user as the server's answer describes it (Gson model).
 */
public class UserModel {
    private String userName;
    private String displayName;

    public String getUserName() {
        return userName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
