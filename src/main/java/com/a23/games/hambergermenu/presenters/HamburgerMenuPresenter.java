package com.a23.games.hambergermenu.presenters;

/**
 * The lobby's hamburger menu: the menu view registers itself while it is on screen.
 */
public class HamburgerMenuPresenter {
    private static HamburgerMenuPresenter instance;
    private static MenuPresenterView presenterView;

    public static synchronized HamburgerMenuPresenter getInstance() {
        if (instance == null) {
            instance = new HamburgerMenuPresenter();
        }
        return instance;
    }

    public static MenuPresenterView getPresenterView() {
        return presenterView;
    }

    public static void setPresenterView(MenuPresenterView view) {
        presenterView = view;
    }

    /** Redraws the menu, when one is on screen. */
    public void refresh() {
        if (presenterView != null) {
            presenterView.refreshMenu();
        }
    }
}
