package com.a23.games.login.model;

/**
 * The server's answer to a login request.
 */
public class LoginAckModel {
    private Data data;

    public Data getData() {
        return data;
    }

    /** Whether the login went through ("true"/"false"), and the server's message. */
    public static class Data {
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
