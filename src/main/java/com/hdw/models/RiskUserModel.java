package com.hdw.models;

/**
 * The server's risk score of the player: whether add cash and game play are allowed, and whether the
 * player is a risk user who still has to verify.
 */
public class RiskUserModel {
    private boolean addCashAllowed = true;
    private boolean gamePlayAllowed = true;
    private boolean riskUser;
    private boolean verified;

    public boolean isAddCashAllowed() {
        return addCashAllowed;
    }

    public boolean isGamePlayAllowed() {
        return gamePlayAllowed;
    }

    public boolean isRiskUser() {
        return riskUser;
    }

    public boolean isVerified() {
        return verified;
    }
}
