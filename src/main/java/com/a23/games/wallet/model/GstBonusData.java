package com.a23.games.wallet.model;

import java.util.List;

/**
 * The GST bonus of the add-cash details (Gson): its bonuses, easy-apply card, levels and flat instant bonus.
 */
public class GstBonusData {
    private List<ListOfBonus> bonusList;
    private EasyApplyBonusInfoMsg easyApplyBonusInfo;
    private List<LevelDetails> levels;
    private BonusResponse data;
    private String flatInstantBonus;

    public List<ListOfBonus> getBonusList() { return bonusList; }
    public EasyApplyBonusInfoMsg getEasyApplyBonusInfo() { return easyApplyBonusInfo; }
    public List<LevelDetails> getLevels() { return levels; }
    public BonusResponse getData() { return data; }
    public String getFlatInstantBonus() { return flatInstantBonus; }
}
