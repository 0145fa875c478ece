package com.a23.games.common;

/**
 * The player's settings kept for the session.
 */
public class UserSettings {
    private final AccountDetails accountDetails = new AccountDetails();

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    /** The account's state: whether the player must still pick a display name. */
    public static class AccountDetails {
        private boolean displayNameUpdateRequired;

        public void setDisplayNameUpdateRequired(boolean displayNameUpdateRequired) {
            this.displayNameUpdateRequired = displayNameUpdateRequired;
        }
    }
}
