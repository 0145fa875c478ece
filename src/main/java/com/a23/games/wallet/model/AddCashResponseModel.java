/*
 * Holds the add-cash details answer as Gson builds it from the backend's JSON. It carries
 * top-level balances, flags and upsell numbers, nested objects for limits, amount range, redeem
 * details, GST settings and affiliate data, and lists of tiles, limit breaches and bonuses.
 * WalletPresenter parses the whole answer into one instance with a default Gson, so each field
 * name is the JSON key it is read from, and renaming a field stops it being filled. A key missing
 * from the answer leaves a boolean false, a number 0 and an object or list null, so readers of any
 * nested getter must expect null.
 */
package com.a23.games.wallet.model;

import java.util.List;

/**
 * The add-cash details of the player (Gson, from the backend's add-cash details call): balance, limits,
 * GST settings, bonuses, tiles' upsell settings, pending redeem and the payment's status.
 */
public class AddCashResponseModel {
    private boolean success;
    private boolean valid;
    /**
     * The main balance arrives as text and goes to the screen unchanged, while the deposit and
     * winnings balances below are parsed as numbers.
     */
    private String balance;
    private double depositBalance;
    private double winningsBalance;
    private boolean finalLevel;
    private boolean kycRequired;
    private double defaultAmount;
    private String balanceText;
    /**
     * The tiles, in the order the backend sends them; the details call passes this list as it is
     * to the screen's populateSuggestions.
     */
    private List<AddCashSuggetions> addCashSuggestions;
    private Limits limits;
    private AmountLimits amountLimits;
    /**
     * The same GstBonusData type also sits inside gstInfo, but the two are read from different
     * keys and are not linked.
     */
    private GstBonusData bonusData;
    /**
     * The details call stores this object in the session and draws the bonus list from it. The
     * data field below has the same type but is read from a separate key.
     */
    private BonusResponse bonusResponse;
    private BonusResponse data;
    /**
     * This field and redeemDetails are read from two different keys with the same shape, so one
     * being filled says nothing about the other.
     */
    private CancelRedeemDetails cancelRedeemDetails;
    private GstConfig gstConfig;
    private GSTData gstData;
    private GstInfo gstInfo;
    private List<LimitsBreachModel> limitBreaches;
    private AffiliateDetails affiliateDetails;
    private CancelRedeemDetails redeemDetails;
    private RazorPayModel razorPayOrder;
    private boolean gstEnabled;
    private boolean redeemAvailable;
    private boolean redeemInProgress;
    private boolean redeemable;
    private boolean upsellEnabled;
    private boolean surpriseBonusEnabled;
    /**
     * This field and maxUpsellCount are whole numbers and stay 0 when the backend omits them.
     */
    private int upsellThreshold;
    private int maxUpsellCount;
    private boolean paymentStatus;

    /** The player's add-cash limits. */
    public static class Limits {
        private double minAmount;
        private double maxAmount;
        /**
         * The maximum is kept here as text while the min and max above are doubles; nothing in
         * this class converts between them.
         */
        private String maxAddCashAmount;
        private boolean userUnderPLCoolOff;
        private boolean slabNotIncreasable;
        private boolean problematicPlayer;
        private boolean plLimitsEnabled;

        public double getMinAmount() { return minAmount; }
        public double getMaxAmount() { return maxAmount; }
        public String getMaxAddCashAmount() { return maxAddCashAmount; }
        public boolean isUserUnderPLCoolOff() { return userUnderPLCoolOff; }
        public boolean isSlabNotIncreasable() { return slabNotIncreasable; }
        public boolean isProblematicPlayer() { return problematicPlayer; }
        public boolean isPlLimitsEnabled() { return plLimitsEnabled; }
    }

    /** The amount range the field accepts. */
    public static class AmountLimits {
        private double minLimit;
        private double maxLimit;

        public double getMinLimit() { return minLimit; }
        public double getMaxLimit() { return maxLimit; }
    }

    /** The pending redeem that an add cash may cancel instead. */
    public static class CancelRedeemDetails {
        /**
         * Amounts in this block are single-precision floats, unlike the doubles used elsewhere in
         * the model.
         */
        private float amount;
        public float greaterThan;
        private float designerRestriction;
        private String maxValueCheck;
        private String redeemMessage;

        public float getAmount() { return amount; }
        public float getGreaterThan() { return greaterThan; }
        public float getDesignerRestriction() { return designerRestriction; }
        public String getMaxValueCheck() { return maxValueCheck; }
        public String getRedeemMessage() { return redeemMessage; }
    }

    public static class GstConfig {
        private boolean enabled;

        public boolean isEnabled() { return enabled; }
    }

    /** How GST is charged ("inclusive"/"exclusive") and the GST surprise bonus. */
    public static class GstInfo {
        /**
         * The mode is kept as the raw string sent; nothing here checks that it is one of the two
         * modes.
         */
        private String gstMode;
        private boolean bonusEnabled;
        private GstBonusData bonusData;

        public String getGstMode() { return gstMode; }
        public boolean isBonusEnabled() { return bonusEnabled; }
        public GstBonusData getBonusData() { return bonusData; }
    }

    public static class AffiliateDetails {
        private String affiliateId;
        private String leadId;
        private boolean affiliate;

        public String getAffiliateId() { return affiliateId; }
        public String getLeadId() { return leadId; }
        public boolean isAffiliate() { return affiliate; }
    }

    public boolean isSuccess() { return success; }
    public boolean isValid() { return valid; }
    public String getBalance() { return balance; }
    public double getDepositBalance() { return depositBalance; }
    public double getWinningsBalance() { return winningsBalance; }
    /** The player is at the last ace level: no higher limit to move to. */
    public boolean isFinalLevel() { return finalLevel; }
    /** An add cash above the limits needs a verified KYC. */
    public boolean isKycRequired() { return kycRequired; }
    public double getDefaultAmount() { return defaultAmount; }
    /**
     * This shortcut reads only bonusResponse, not data. It returns null when that object is absent
     * and also when it is present without a list, so callers must check for null in both cases.
     */
    public List<ListOfBonus> getBonusList() { return bonusResponse != null ? bonusResponse.getBonusList() : null; }
    public String getBalanceText() { return balanceText; }
    public List<AddCashSuggetions> getAddCashSuggestions() { return addCashSuggestions; }
    public Limits getLimits() { return limits; }
    public AmountLimits getAmountLimits() { return amountLimits; }
    public GstBonusData getBonusData() { return bonusData; }
    public BonusResponse getBonusResponse() { return bonusResponse; }
    public BonusResponse getData() { return data; }
    public CancelRedeemDetails getCancelRedeemDetails() { return cancelRedeemDetails; }
    public GstConfig getGstConfig() { return gstConfig; }
    public GSTData getGstData() { return gstData; }
    public GstInfo getGstInfo() { return gstInfo; }
    public List<LimitsBreachModel> getLimitBreaches() { return limitBreaches; }
    public AffiliateDetails getAffiliateDetails() { return affiliateDetails; }
    public CancelRedeemDetails getRedeemDetails() { return redeemDetails; }
    public RazorPayModel getRazorPayOrder() { return razorPayOrder; }
    public boolean isGstEnabled() { return gstEnabled; }
    public boolean isRedeemAvailable() { return redeemAvailable; }
    public boolean isRedeemInProgress() { return redeemInProgress; }
    public boolean isRedeemable() { return redeemable; }
    public boolean isUpsellEnabled() { return upsellEnabled; }
    public boolean isSurpriseBonusEnabled() { return surpriseBonusEnabled; }
    public int getUpsellThreshold() { return upsellThreshold; }
    public int getMaxUpsellCount() { return maxUpsellCount; }
    public void setPaymentStatus(boolean paymentStatus) { this.paymentStatus = paymentStatus; }
}
