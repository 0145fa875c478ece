package com.a23.games.login.model;

/**
 * A time-out the player took: the text shown for it, the game it covers ("all" for every game) and when it ends
 * (server time in ms).
 */
public class TimeOutModel {
    public String value;
    public String game;
    public String toTime;
}
