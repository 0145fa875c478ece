package com.a23.games.footermenu.footerviewpresenter;

/**
 * The lobby's footer menu: the footer view registers itself while it is on screen.
 */
public class FooterMenuPresenter {
    private static FooterPresenterView presenterView;

    public static FooterPresenterView getPresenterView() {
        return presenterView;
    }

    public static void setPresenterView(FooterPresenterView view) {
        presenterView = view;
    }
}
