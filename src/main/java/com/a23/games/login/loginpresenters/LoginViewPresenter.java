package com.a23.games.login.loginpresenters;

/**
 * The login presenter as the lobby uses it.
 */
public interface LoginViewPresenter {
    /** Checks that the saved mobile number is still the player's (from: the caller). */
    void checkMobileNumber(String mobileNumber, String from);
}
