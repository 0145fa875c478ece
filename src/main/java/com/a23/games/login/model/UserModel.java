package com.a23.games.login.model;

/**
 * The logged-in user as the server describes it (Gson model).
 */
public class UserModel {
    private String firstName;
    private String sessionId;
    private String limitType;
    private boolean userConsentFlag;

    public String getFirstName() {
        return firstName;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The kind of deposit limit the user plays under. */
    public String getLimitType() {
        return limitType;
    }

    public void setUserConsentFlag(boolean userConsentFlag) {
        this.userConsentFlag = userConsentFlag;
    }
}
