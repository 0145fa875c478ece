package com.a23.games.common;

/**
 * The game the player has open, told when the add-cash screen opens over it.
 */
public interface ActiveGame {
    void onAddCashOpened();
}
