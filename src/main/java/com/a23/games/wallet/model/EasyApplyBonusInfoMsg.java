/*
 * Holds the texts of an easy-apply bonus card as Gson reads them: the bonus code, a title and
 * description, and a title, subtitle and amount for both a primary and a secondary reward, all as
 * plain strings.
 */
package com.a23.games.wallet.model;

/**
 * The easy-apply bonus card's texts (Gson): title, description and the primary and secondary rewards.
 */
public class EasyApplyBonusInfoMsg {
    /**
     * Each name is its own JSON key, even where three fields share a line.
     */
    private String bonusCode, title, description;
    private String primaryTitle, primarySubtitle, primaryAmount;
    private String secondaryTitle, secondarySubtitle, secondaryAmount;

    public String getBonusCode() { return bonusCode; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getPrimaryTitle() { return primaryTitle; }
    public String getPrimarySubtitle() { return primarySubtitle; }
    public String getPrimaryAmount() { return primaryAmount; }
    public String getSecondaryTitle() { return secondaryTitle; }
    public String getSecondarySubtitle() { return secondarySubtitle; }
    public String getSecondaryAmount() { return secondaryAmount; }
}
