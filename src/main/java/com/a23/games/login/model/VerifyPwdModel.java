package com.a23.games.login.model;

/**
 * Asks the server to check the player's current password.
 */
public class VerifyPwdModel {
    private String password;

    public VerifyPwdModel(String password) {
        this.password = password;
    }
}
