package com.a23.games.giftvouchers.models;

/**
 * The gift voucher a player gets at login: the message the lobby shows for it.
 */
public class LoginGVDataModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
