package com.a23.games.common;

/**
 * The player's table settings the lobby page is given with the token: sound, vibration and music
 * on, auto-muck, four-colour deck and auto top-up off until the player changes them.
 */
public class UserSettings {
    private boolean sound = true;
    private boolean vibration = true;
    private boolean music = true;
    private boolean autoMuck;
    private boolean fourColorDeck;
    private boolean autoTopUp;

    public boolean getSoundStatus() {
        return sound;
    }

    public boolean getVibrationStatus() {
        return vibration;
    }

    public boolean getMusicStatus() {
        return music;
    }

    public boolean getAutoMuckStatus() {
        return autoMuck;
    }

    public boolean getFourColorDeckStatus() {
        return fourColorDeck;
    }

    public boolean getAutoTopUpStatus() {
        return autoTopUp;
    }
}
