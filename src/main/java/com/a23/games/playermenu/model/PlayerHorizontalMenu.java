package com.a23.games.playermenu.model;

import java.util.HashMap;

/** A footer link of the player menu (Gson): its title, where it goes, and extra parameters. */
public class PlayerHorizontalMenu {
    private String title;
    private HashMap<String, String> actionDetails;
    private HashMap<String, String> extraParams;

    public String getTitle() {
        return title;
    }

    public HashMap<String, String> getActionDetails() {
        return actionDetails;
    }

    public HashMap<String, String> getExtraParams() {
        return extraParams;
    }
}
