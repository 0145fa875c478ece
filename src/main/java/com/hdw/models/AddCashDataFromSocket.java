package com.hdw.models;

/**
 * The add-cash data message the game server sends to the lobby (nudges shown under the add-cash button).
 */
public class AddCashDataFromSocket {
    private AddCashNudgeData nudgeData;

    public AddCashNudgeData getNudgeData() {
        return nudgeData;
    }
}
