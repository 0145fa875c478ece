package com.a23.games.common;

/**
 * The app's home screen, refreshed when KYC ends.
 */
public interface HomeScreen {
    void refreshScreen();
}
