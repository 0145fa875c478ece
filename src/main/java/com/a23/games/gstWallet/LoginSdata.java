package com.a23.games.gstWallet;

/**
 * The popup the server sends with the login data (Gson): its title and message.
 */
public class LoginSdata {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
