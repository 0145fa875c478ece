package com.a23.games.login.model;

/**
 * The details of a login request.
 */
public class LoginDetailsModel {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
