/*
 * Describes one suggested amount tile, parsed by Gson as an element of the add-cash details list.
 * A tile has its amount and text, bonus codes, selection and disabled flags, extra-bonus state and
 * the bonus components it carries. The three setters change selection and extra-bonus state on the
 * parsed object itself, so anyone holding the same list sees the change.
 */
package com.a23.games.wallet.model;

import java.util.List;

/**
 * Wallet model, read from the add-cash details by Gson: a suggested amount tile with its bonuses.
 */
public class AddCashSuggetions {
    /**
     * The amount and the text are both stored as strings; getValue hands the text out as a
     * CharSequence.
     */
    private String amount;
    private String value;
    private String bonusCode;
    private String bestBonusCode;
    private boolean defaultSelected;
    private boolean disabled;
    private boolean extraBonusApplied;
    private String extraBonusAmount;
    private List<BonusComponent> allBonusComponent;

    /** One bonus a tile brings. */
    public static class BonusComponent {
        private String bonusCode;
        private String bonusAmount;
        private boolean extraBonus;

        public String getBonusCode() { return bonusCode; }
        public String getBonusAmount() { return bonusAmount; }
        public boolean isExtraBonus() { return extraBonus; }
    }

    public String getAmount() { return amount; }
    public String getBonusCode() { return bonusCode; }
    public String getBestBonusCode() { return bestBonusCode; }
    public boolean isDefaultSelected() { return defaultSelected; }
    public void setDefaultSelected(boolean defaultSelected) { this.defaultSelected = defaultSelected; }
    public boolean isDisabled() { return disabled; }
    public boolean isExtraBonusApplied() { return extraBonusApplied; }
    public void setExtraBonusApplied(boolean extraBonusApplied) { this.extraBonusApplied = extraBonusApplied; }
    public String getExtraBonusAmount() { return extraBonusAmount; }
    public void setExtraBonusAmount(String extraBonusAmount) { this.extraBonusAmount = extraBonusAmount; }
    /**
     * This is null when the backend sends no components for the tile.
     */
    public List<BonusComponent> getAllBonusComponent() { return allBonusComponent; }
    /** The tile's text. */
    public CharSequence getValue() { return value; }
}
