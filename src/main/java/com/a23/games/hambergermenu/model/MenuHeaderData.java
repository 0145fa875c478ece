package com.a23.games.hambergermenu.model;

import java.util.HashMap;

/**
 * The menu header's data the responsible gaming screen opens with (Gson, passed as JSON); in the
 * player menu, a row: its title, its place in the list and where it goes.
 */
public class MenuHeaderData {
    private String title;
    private int order;
    private HashMap<String, String> actionDetails;

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public HashMap<String, String> getActionDetails() {
        return actionDetails;
    }
}
