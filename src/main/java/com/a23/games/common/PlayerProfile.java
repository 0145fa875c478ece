package com.a23.games.common;

/**
 * The profile of the logged-in player (Gson model): account state, subscription and ace level,
 * balance, password and KYC flows.
 */
public class PlayerProfile {
    private String accountStatus;
    private String aceLevel;
    private String subscriptionType;
    private String userId;
    private String loginId;
    private String userName;
    private String panDocumentId;
    private String userType;
    private String totalBalance;
    private boolean password;
    private boolean selfiePending;
    private boolean aadhaarFlowEnabled;
    private boolean hyperKycFlowEnabled;
    private boolean nameEditable;
    private String kycStatus;
    private String alternateKycStatus;
    private String addCashLimit;

    /** "deleted", "toBeDeleted" or the state of an account in use. */
    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAceLevel() {
        return aceLevel;
    }

    /** The ace level's name. */
    public String getCurrentAceLevelName() {
        return aceLevel;
    }

    /** The name the player is shown by (the username). */
    public String getScreenName() {
        return userName;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getUsername() {
        return userName;
    }

    /** The id of the PAN document on file, for the KYC screen. */
    public String getPanDocumentId() {
        return panDocumentId;
    }

    public String getUserType() {
        return userType;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public boolean hasPassword() {
        return password;
    }

    public boolean isSelfiePending() {
        return selfiePending;
    }

    public boolean isAadhaarFlowEnabled() {
        return aadhaarFlowEnabled;
    }

    public boolean isHyperKycFlowEnabled() {
        return hyperKycFlowEnabled;
    }

    /** Whether the player may still change the display name (the lobby then offers it). */
    public Boolean isNameEditable() {
        return nameEditable;
    }

    /** "approved" once the player's KYC is verified. */
    public String getKycStatus() {
        return kycStatus;
    }

    /** The document KYC's status, read where the first one is not approved. */
    public String getAlternateKycStatus() {
        return alternateKycStatus;
    }

    public String getAddCashLimit() {
        return addCashLimit;
    }
}
