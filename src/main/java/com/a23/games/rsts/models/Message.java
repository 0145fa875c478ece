/*
 * Gson model for a template's body text, with its font, text colour and background. The bg value
 * is parsed but has no getter.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("font")
    Font font;

    @SerializedName("text")
    String text;

    @SerializedName("color")
    String color;

    @SerializedName("bg")
    String bg;

    public String getColor() {
        return color;
    }

    public Font getFont() {
        return font;
    }

    public String getText() {
        return text;
    }
}
