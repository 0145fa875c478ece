package com.a23.games.login.model;

/**
 * An error the server sent with a failed request: its code (as LoginFragment.handleLoginError routes
 * it) and message.
 */
public class ErrorModel {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
