package com.a23.games.login.model;

/**
 * The server's answer to a request that returns no data of its own: result code and message, or
 * the error it was refused with.
 */
public class BaseResponce {
    public String code;
    public String message;
    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }
}
