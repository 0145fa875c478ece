package com.melsaro.common;

/**
 * The game a lobby launch asks for (from the lobby's deep-link data), sent to the page with the token.
 */
public class PokerGameLunchDataModel {
    private final String gameId;
    private final String gameName;
    private final String tableId;
    private final String gameVariant;
    private final String launchType;

    public PokerGameLunchDataModel(String gameId, String gameName, String tableId, String gameVariant, String launchType) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.tableId = tableId;
        this.gameVariant = gameVariant;
        this.launchType = launchType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTableId() {
        return tableId;
    }

    public String getGameVariant() {
        return gameVariant;
    }

    public String getLaunchType() {
        return launchType;
    }
}
