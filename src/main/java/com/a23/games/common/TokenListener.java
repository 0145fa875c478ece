package com.a23.games.common;

/**
 * Told the game server's token after the session's tokens were fetched again.
 */
public interface TokenListener {
    void onTokenUpdated(String token);
}
