package com.a23.games.footermenu.footerviewpresenter;

/**
 * The lobby's footer buttons as their presenter drives them.
 */
public interface FooterPresenterView {
    /** Draws the buttons again. */
    void refresh();
}
