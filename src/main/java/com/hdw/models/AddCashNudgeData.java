package com.hdw.models;

/**
 * The primary and secondary add-cash nudges of an add-cash data message.
 */
public class AddCashNudgeData {
    private AddCashNudgePrimary primary;
    private AddCashNudgeSecondary secondary;

    public AddCashNudgePrimary getPrimary() {
        return primary;
    }

    public AddCashNudgeSecondary getSecondary() {
        return secondary;
    }
}
