/*
 * Gson model for one call-to-action button in a campaign template. It holds a corner radius, a
 * background colour, a styled title and deep-link key/value data.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Buttons {
    @SerializedName("cornerRadius")
    int cornerRadius;

    @SerializedName("backgroundColor")
    String backgroundColor;

    @SerializedName("title")
    Title title;

    /**
     * Starts as an empty map and keeps it when the JSON has no deeplinkData key, because Gson
     * leaves absent fields untouched.
     */
    @SerializedName("deeplinkData")
    HashMap<String,String> deeplinkData = new HashMap<>();

    public HashMap<String, String> getDeeplinkData() {
        return deeplinkData;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Title getTitle() {
        return title;
    }
}
