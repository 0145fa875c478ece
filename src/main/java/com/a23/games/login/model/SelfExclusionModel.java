package com.a23.games.login.model;

/**
 * A self-exclusion the player set: the text shown for it, the game it covers ("all" for every game) and when it ends
 * (server time in ms).
 */
public class SelfExclusionModel {
    public String value;
    public String game;
    public String toTime;
}
