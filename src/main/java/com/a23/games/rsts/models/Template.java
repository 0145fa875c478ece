/*
 * Gson model for how a campaign looks. It holds the template type, background, close flag,
 * rounded-border radius, media, message, title, buttons and deep-link data.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Template {

    /**
     * Compared case-insensitively against "templateone" and "templatetwo" to choose between a
     * full-screen dialog and a bottom sheet.
     */
    @SerializedName("templateType")
    String templateType;

    @SerializedName("bg")
    String bg;

    @SerializedName("close")
    boolean close;

    /**
     * The JSON key is hyphenated, so the annotation is what maps it. When the key is absent, this
     * primitive stays 0, just as close stays false.
     */
    @SerializedName("rounded-borders")
    int roundedBorders;

    @SerializedName("media")
    Media media;

    @SerializedName("message")
    Message message;

    @SerializedName("buttons")
    List<Buttons> buttons;

    @SerializedName("title")
    Title title;

    /**
     * Starts as an empty map and keeps it when the JSON omits the key, so getDeeplinkData is
     * non-null in that case.
     */
    @SerializedName("deeplinkData")
    HashMap<String,String> deeplinkData = new HashMap<>();

    public HashMap<String, String> getDeeplinkData() {
        return deeplinkData;
    }

    public Media getMedia() {
        return media;
    }

    public Message getMessage() {
        return message;
    }

    public int getRoundedBorders() {
        return roundedBorders;
    }

    public List<Buttons> getButtons() {
        return buttons;
    }

    public String getBackground() {
        return bg;
    }

    public boolean isClose() {
        return close;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Title getTitle() {
        return title;
    }
}
