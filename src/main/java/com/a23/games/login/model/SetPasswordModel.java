package com.a23.games.login.model;

/**
 * Sets a password for a player who logged in with OTP only.
 */
public class SetPasswordModel {
    private String password;

    public SetPasswordModel(String password) {
        this.password = password;
    }
}
