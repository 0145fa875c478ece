package com.a23.games.common;

import java.util.HashMap;

/**
 * The poker game's entry: opens one of its screens.
 */
public interface PokerLauncher {
    void openScreen(HashMap<String, String> data);
}
