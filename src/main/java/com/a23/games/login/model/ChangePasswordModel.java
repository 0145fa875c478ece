package com.a23.games.login.model;

/**
 * Changes the player's password: the current one and the new one.
 */
public class ChangePasswordModel {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordModel(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
