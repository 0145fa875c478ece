package com.a23.games.common;

/**
 * A player's leaderboard winnings, as the server sends them after a leaderboard ends.
 */
public class LbWinningsDataModel {
    private String userId;
    private String winnings;

    public String getUserId() {
        return userId;
    }

    public String getWinnings() {
        return winnings;
    }
}
