package com.a23.games.common;

/**
 * The player's answer to the consent dialog, as sent to the server.
 */
public class PlayerConsentDetails {
    private boolean consent;

    public PlayerConsentDetails(boolean consent) {
        this.consent = consent;
    }
}
