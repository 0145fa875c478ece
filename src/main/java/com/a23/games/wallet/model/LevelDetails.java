package com.a23.games.wallet.model;

/**
 * A bonus level (Gson): the purchase range it covers, its bonus percent and cap, and the upsell hint.
 */
public class LevelDetails {
    private String levelName;
    private String minPurchase;
    private String maxPurchase;
    private String bonusPercent;
    private String instantBonusPercent;
    private String maxBonus;
    private String bonusValue;
    private String minAmount;
    private int requiredAmount;
    private BonusInfo bonusInfo;
    private PurhcasePRbonus purchasePrBonus;

    /** The upsell hint of a level. */
    public static class BonusInfo {
        private String title;
        private String message;

        public String getTitle() { return title; }
        public String getMessage() { return message; }
    }

    public String getLevelName() { return levelName; }
    public String getMinPurchase() { return minPurchase; }
    public String getMaxPurchase() { return maxPurchase; }
    public String getBonusPercent() { return bonusPercent; }
    public String getInstantBonusPercent() { return instantBonusPercent; }
    public String getMaxBonus() { return maxBonus; }
    public String getBonusValue() { return bonusValue; }
    public String getMinAmount() { return minAmount; }
    public int getRequiredAmount() { return requiredAmount; }
    public BonusInfo getBonusInfo() { return bonusInfo; }
    public PurhcasePRbonus getPurchasePrBonus() { return purchasePrBonus; }
}
