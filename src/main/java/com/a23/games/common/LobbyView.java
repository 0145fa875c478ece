package com.a23.games.common;

/**
 * The lobby's view: shows the login gift voucher, reloads after a change.
 */
public interface LobbyView {
    void showLoginVoucher(String message);

    /** Reloads the lobby after the player's details changed (source: what changed, or ""). */
    void refresh(String source);
}
