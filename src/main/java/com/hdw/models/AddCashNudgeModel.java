/*
 * Holds the five display strings of one nudge in public final fields, which the constructor sets
 * once in argument order; nothing here checks them, so any of them may be null.
 */
package com.hdw.models;

/**
 * One add-cash nudge as the lobby shows it.
 */
public class AddCashNudgeModel {
    public final String title;
    public final String subtitle;
    public final String amount;
    public final String ctaText;
    public final String imageUrl;

    public AddCashNudgeModel(String title, String subtitle, String amount, String ctaText, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.ctaText = ctaText;
        this.imageUrl = imageUrl;
    }
}
