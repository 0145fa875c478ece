package com.a23.games.wallet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The bonuses of the add-cash details (Gson): every bonus, the live ones, the suggestions and offers,
 * and the amount range.
 */
public class BonusResponse {
    private List<ListOfBonus> bonusList;
    private List<ListOfBonus> liveBonusList = new ArrayList<>();
    private List<ListOfBonus> suggestionList;
    private List<ListOfBonus> offers;
    private ListOfBonus preAppliedBonus;
    private String title;
    private double minAmount;
    private double maxAmount;

    public List<ListOfBonus> getBonusList() { return bonusList; }
    public List<ListOfBonus> getLiveBonusList() { return liveBonusList; }
    public void setLiveBonusList(List<ListOfBonus> liveBonusList) { this.liveBonusList = liveBonusList; }
    public List<ListOfBonus> getSuggestionList() { return suggestionList; }
    /** The offers; all of them are shown, so both names read the one list. */
    public List<ListOfBonus> getOffers() { return offers; }
    public List<ListOfBonus> getAllOffers() { return offers; }
    public ListOfBonus getPreAppliedBonus() { return preAppliedBonus; }
    /** The suggestions popup's message. */
    public String getTitle() { return title; }
    /** A premium player has bonuses of their own to choose from (the suggestions). */
    public boolean hasPremiumBonuses() { return suggestionList != null && !suggestionList.isEmpty(); }
    public double getMinAmount() { return minAmount; }
    public double getMaxAmount() { return maxAmount; }
}
