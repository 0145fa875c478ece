package com.a23.games.login.model;

/**
 * An error the server sent with a failed request.
 */
public class ErrorModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
