package com.a23.games.common;

/**
 * The host told of taps on the add-cash screen's add-amount button.
 */
public interface AddCashListener {
    void onAddCashClicked();
}
