/*
 * Describes one bonus level as Gson reads it. A level has purchase and amount ranges, a bonus
 * percent as a whole number, an instant percent, cap and value kept as text, the amount required,
 * an optional upsell hint and an optional purchase-PR bonus. Objects that the JSON leaves out stay
 * null.
 */
package com.a23.games.wallet.model;

/**
 * A bonus level (Gson): the purchase range it covers, its bonus percent and cap, and the upsell hint.
 */
public class LevelDetails {
    private int minPurchase;
    private int maxPurchase;
    /**
     * The percent is a whole number, while instantBonusPercent, maxBonus and bonusValue stay
     * strings as sent; nothing here converts between them.
     */
    private int bonusPercent;
    private String instantBonusPercent;
    private String maxBonus;
    private String bonusValue;
    private int minAmount;
    private int maxAmount;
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

    public int getMinPurchase() { return minPurchase; }
    public int getMaxPurchase() { return maxPurchase; }
    public int getBonusPercent() { return bonusPercent; }
    public String getInstantBonusPercent() { return instantBonusPercent; }
    public String getMaxBonus() { return maxBonus; }
    public String getBonusValue() { return bonusValue; }
    public int getMinAmount() { return minAmount; }
    public int getMaxAmount() { return maxAmount; }
    public int getRequiredAmount() { return requiredAmount; }
    public BonusInfo getBonusInfo() { return bonusInfo; }
    public PurhcasePRbonus getPurchasePrBonus() { return purchasePrBonus; }
}
