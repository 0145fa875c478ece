/*
 * Keeps one location-check answer as a message string and fourteen flags, each readable only
 * through its getter. There is no setter and no constructor of its own, so other code can only
 * read the values.
 */
package com.hdw.models;

/**
 * What the player's location allows, as the server sends it after a location check: each feature
 * is on only where the state allows it; blankHoursMessage is the text shown where it is not.
 */
public class LocationUpdatedConfigs {
    /**
     * A String field that is never set reads as null.
     */
    private String blankHoursMessage;
    /**
     * Primitive flags start out false, so any flag that is never written reads as off.
     */
    private boolean activeOffersEnabled;
    private boolean addCashAllowed;
    private boolean addCashLimitsEnabled;
    private boolean addCashRedeemEnabled;
    private boolean giftVoucherEnabled;
    private boolean kycEnabled;
    /**
     * leaderBoardAllowed and leaderboardEnabled are separate fields that differ only in letter
     * case, and each has its own getter.
     */
    private boolean leaderBoardAllowed;
    private boolean leaderboardEnabled;
    private boolean locationAllowed;
    private boolean loyaltyEnabled;
    private boolean missionsEnabled;
    private boolean playPassEnabled;
    private boolean referEarnEnabled;
    private boolean walletEnabled;

    public String getBlankHoursMessage() {
        return blankHoursMessage;
    }

    public boolean isActiveOffersEnabled() {
        return activeOffersEnabled;
    }

    public boolean isAddCashAllowed() {
        return addCashAllowed;
    }

    public boolean isAddCashLimitsEnabled() {
        return addCashLimitsEnabled;
    }

    public boolean isAddCashRedeemEnabled() {
        return addCashRedeemEnabled;
    }

    public boolean isGiftVoucherEnabled() {
        return giftVoucherEnabled;
    }

    public boolean isKycEnabled() {
        return kycEnabled;
    }

    public boolean isLeaderBoardAllowed() {
        return leaderBoardAllowed;
    }

    /**
     * Reads leaderboardEnabled, not leaderBoardAllowed; the two getter names differ by one capital
     * letter.
     */
    public boolean isLeaderboardEnabled() {
        return leaderboardEnabled;
    }

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public boolean isMissionsEnabled() {
        return missionsEnabled;
    }

    public boolean isPlayPassEnabled() {
        return playPassEnabled;
    }

    public boolean isReferEarnEnabled() {
        return referEarnEnabled;
    }

    public boolean isWalletEnabled() {
        return walletEnabled;
    }
}
