package com.a23.games.wallet.model;

import java.util.List;

/**
 * One bonus offer of the add-cash details (Gson): its code, levels (purchase ranges with their bonus
 * percent and cap), validity and how it is shown.
 */
public class ListOfBonus {
    private String bonusCode;
    private String bonusName;
    private String bonusPercent;
    private String minPayIn;
    private String minPurchase;
    private String minAmount;
    private String offerText;
    private String instantBonus;
    private String lockedBonus;
    private String maxBonusAmount;
    private String taggedFlag;
    private String autoApply;
    private boolean instantBonusType;
    private boolean disabled;
    private boolean expired;
    private boolean pprBonus;
    private boolean purchasePr;
    private List<LevelDetails> levels;
    private Offer minOffer;
    private Offer maxOffer;
    private EasyApplyBonusInfoMsg easyApplyBonusInfo;

    /** A min/max purchase hint of the bonus. */
    public static class Offer {
        private String label;
        private String amount;

        public String getLabel() { return label; }
        public String getAmount() { return amount; }
    }

    public String getBonusCode() { return bonusCode; }
    public String getBonusName() { return bonusName; }
    public String getBonusPercent() { return bonusPercent; }
    public String getMinPayIn() { return minPayIn; }
    public String getMinPurchase() { return minPurchase; }
    public String getMinAmount() { return minAmount; }
    public String getOfferText() { return offerText; }
    public String getTaggedFlag() { return taggedFlag; }
    public String getAutoApply() { return autoApply; }
    /** Whether the bonus is all instant (no locked share). */
    public boolean isInstantBonus() { return instantBonusType; }
    /** The instant and locked shares and the cap, as shown on the bonus card. */
    public String getInstantBonus() { return instantBonus; }
    public String getLockedBonus() { return lockedBonus; }
    public String getMaxBonusAmount() { return maxBonusAmount; }
    public boolean isDisabled() { return disabled; }
    public boolean isExpired() { return expired; }
    public boolean isPprBonus() { return pprBonus; }
    public boolean isPurchasePr() { return purchasePr; }
    /** The levels under both names the screen reads them by. */
    public List<LevelDetails> getLevels() { return levels; }
    public List<LevelDetails> getLevelDetails() { return levels; }
    public Offer getMinOffer() { return minOffer; }
    public Offer getMaxOffer() { return maxOffer; }
    public EasyApplyBonusInfoMsg getEasyApplyBonusInfo() { return easyApplyBonusInfo; }
}
