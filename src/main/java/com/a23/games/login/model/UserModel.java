/*
 * Keeps the logged-in user's data as parsed from the server's login answer, most of it as plain
 * strings. Nearly every field has a getter, but only showLoginConsent, passwordResetPending,
 * userConsentFlag and displayName have setters, so those are the values code can change after
 * parsing. Two groups of fields live here: the login answer's profile, KYC and wallet data, and
 * the lobby page's user data declared further down with their own getters.
 */
package com.a23.games.login.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user as the server's login answer describes it (Gson model): names, KYC and mobile
 * state, wallet and ace points, and the self-exclusion and time-out entries in force.
 */
public class UserModel {
    private String firstName;
    private String name;
    private String screenName;
    private String profileImageUrl;
    private String sessionId;
    private String limitType;
    private boolean userConsentFlag;
    private String userName;
    private String userType;
    private String gpsState;
    private String loginId;
    private String displayName;
    private String mobileNumber;
    /**
     * mobileVerified, emailVerified, kycVerified and kycDocsUploaded are strings rather than
     * booleans, so they hold whatever text the answer carried and must be compared as text.
     */
    private String mobileVerified;
    private String kycStatus;
    /** The document KYC's status, carried over to the PlayerProfile made from this answer. */
    private String alternateKycStatus;
    private String emailVerified;
    private String kycVerified;
    private String kycDocsUploaded;
    private String playerId;
    /**
     * serverTime, walletBalance, acePoints and aceLevel are strings as well, so any arithmetic on
     * them needs parsing first, and a missing key leaves them null.
     */
    private String serverTime;
    private String walletBalance;
    private String acePoints;
    private String aceLevel;
    private boolean aadhaarKycEnabled;
    private boolean panKycEnabled;
    private boolean changePassword;
    private boolean lobbyEventEnabled;
    private boolean showLoginConsent;
    private boolean passwordResetPending;
    private boolean kycDocuments;
    private boolean locationVerified;
    /** Profile flags that the player profile (PlayerProfile, copied from this model at login) reads. */
    private boolean aadhaarFlowEnabled;
    private boolean hyperKycFlowEnabled;
    private boolean nameEditable;
    /**
     * Built through the no-argument constructor, both lists start empty, so a missing key gives an
     * empty list. An explicit null in the answer can still replace either list with null.
     */
    private List<SelfExclusionModel> selfExclusionList = new ArrayList<>();
    private List<TimeOutModel> timeOutList = new ArrayList<>();

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getGpsState() {
        return gpsState;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getKycVerified() {
        return kycVerified;
    }

    public String getKycDocsUploaded() {
        return kycDocsUploaded;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getAcePoints() {
        return acePoints;
    }

    public String getAceLevel() {
        return aceLevel;
    }

    public boolean isAadhaarKycEnabled() {
        return aadhaarKycEnabled;
    }

    public boolean isPanKycEnabled() {
        return panKycEnabled;
    }

    public boolean isChangePassword() {
        return changePassword;
    }

    public boolean isLobbyEventEnabled() {
        return lobbyEventEnabled;
    }

    public boolean isShowLoginConsent() {
        return showLoginConsent;
    }

    /** The player has uploaded KYC documents. */
    public boolean hasKycDocuments() {
        return kycDocuments;
    }

    public boolean isLocationVerified() {
        return locationVerified;
    }

    public void setShowLoginConsent(boolean showLoginConsent) {
        this.showLoginConsent = showLoginConsent;
    }

    public void setPasswordResetPending(boolean passwordResetPending) {
        this.passwordResetPending = passwordResetPending;
    }

    /**
     * Returns the list itself, not a copy, so callers that add or remove entries change this
     * model. The same holds for getTimeOutList.
     */
    public List<SelfExclusionModel> getSelfExclusionList() {
        return selfExclusionList;
    }

    public List<TimeOutModel> getTimeOutList() {
        return timeOutList;
    }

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

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    // The lobby page's user data (token, balance replies)
    private String userId;
    private String currency;
    private String userStatus;
    private String location;
    private String email;
    private double cashBalance;
    private double funChips;
    private double winnings;
    private double bonus;

    /**
     * The getter for userConsentFlag, named differently from both the field and its setter
     * setUserConsentFlag.
     */
    public boolean getUserConsent() {
        return userConsentFlag;
    }

    public String getUserId() {
        return userId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getLocation() {
        return location;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * displayName can be changed after parsing, so getDisplayName returns the last value set here,
     * not necessarily the server's answer.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public double getFunChips() {
        return funChips;
    }

    public double getWinnings() {
        return winnings;
    }

    public double getBonus() {
        return bonus;
    }
}
