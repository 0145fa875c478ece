package com.a23.games.login.model;

/**
 * The server's answer to a login request.
 */
public class LoginAckModel {
    private Data data;
    /** The server's result code and message; error is set when the request was refused. */
    public String code;
    public String message;
    private ErrorModel error;
    /** The tokens of the session: mlt (user) token, refresh token and session id. */
    private String mltToken;
    private String refreshToken;
    private String sessionId;

    public Data getData() {
        return data;
    }

    public ErrorModel getError() {
        return error;
    }

    public String getMltToken() {
        return mltToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSessionId() {
        return sessionId;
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
