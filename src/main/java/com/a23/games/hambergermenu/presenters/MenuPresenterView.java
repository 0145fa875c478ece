package com.a23.games.hambergermenu.presenters;

/**
 * The lobby's hamburger menu as its presenter drives it.
 */
public interface MenuPresenterView {
    /** The menu of the poker apps (IPAPS, HPS, POKER2ANDROID ...). */
    void showAlternateMenu();

    void showDefaultMenu();

    /** Draws the menu's items again (flags, counts and user may have changed). */
    void refreshMenu();

    /** The player menu's profile could not be loaded; a menu view that shows no error ignores it. */
    default void onProfileLoadFailed() {
    }
}
