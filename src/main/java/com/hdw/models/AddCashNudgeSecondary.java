/*
 * Has the same five read-only string fields as AddCashNudgePrimary, each exposed only through its
 * getter, and is kept as a separate type for the secondary nudge of AddCashNudgeData.
 */
package com.hdw.models;

/**
 * The secondary add-cash nudge as the server sends it.
 */
public class AddCashNudgeSecondary {
    private String title;
    private String subtitle;
    private String amount;
    private String ctaText;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
