package com.a23.games.common;

/**
 * What the game server told about this session: the player and the location the lobby opened at.
 */
public class SessionData {
    private Player player;
    private String location;

    public Player getPlayer() {
        return player;
    }

    public String getLocation() {
        return location;
    }

    /** The player of the session. */
    public static class Player {
        private String playerId;

        public String getPlayerId() {
            return playerId;
        }
    }
}
