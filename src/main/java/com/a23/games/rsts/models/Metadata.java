/*
 * Gson model for a campaign's routing data. The id, location and priority drive the display
 * decision. Usage, type, the full-page flag, the view id and excludes are parsed but have no
 * getters.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata {
    @SerializedName("id")
    String id;

    @SerializedName("usage")
    String usage;

    @SerializedName("location")
    String location;

    @SerializedName("type")
    String type;

    @SerializedName("priority")
    String priority;

    @SerializedName("fullpage")
    private boolean fullPage;

    @SerializedName("view_id")
    private String viewId;

    @SerializedName("excludes")
    List<String> excludes;

    public String getId() {
        return id;
    }

    /**
     * Compared case-insensitively against "lobby", "game" and "anywhere" when choosing how to
     * display the campaign.
     */
    public String getLocation() {
        return location;
    }

    public String getPriority() {
        return priority;
    }
}
