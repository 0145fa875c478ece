package com.a23.games.login.model;

import com.google.gson.JsonObject;

import java.util.HashMap;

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
    private User user;
    private JsonObject rummyQuestionnaire;
    private JsonObject rummySchoolConfig;
    private JsonObject playerConfig;
    private boolean shieldEnabled;
    private int shieldInterval;
    private int shieldRetryCount;
    private boolean pseudoLobbyEnabled;
    private boolean pseudoPopupEligible;
    private PseudoWallet pseudoWallet;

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

    public User getUser() {
        return user;
    }

    public JsonObject getRummyQuestionnaire() {
        return rummyQuestionnaire;
    }

    public JsonObject getRummySchoolConfig() {
        return rummySchoolConfig;
    }

    public JsonObject getPlayerConfig() {
        return playerConfig;
    }

    /** Whether the shield protocol is sent; seconds between its sends, and how many it makes. */
    public boolean isShieldEnabled() {
        return shieldEnabled;
    }

    public int getShieldInterval() {
        return shieldInterval;
    }

    public int getShieldRetryCount() {
        return shieldRetryCount;
    }

    public boolean isPseudoLobbyEnabled() {
        return pseudoLobbyEnabled;
    }

    public boolean isPseudoPopupEligible() {
        return pseudoPopupEligible;
    }

    public PseudoWallet getPseudoWallet() {
        return pseudoWallet;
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

    /** The user the login answer names, with the details of a signup. */
    public static class User {
        private String userName;
        private HashMap<String, Object> signupDetail;

        public String getUserName() {
            return userName;
        }

        public HashMap<String, Object> getSignupDetail() {
            return signupDetail;
        }
    }

    /** The pseudo (trial) wallet of a new player. */
    public static class PseudoWallet {
        public String balance;
    }
}
