/*
 * Gson model for a styled heading used by templates and buttons, with text, font, colour and a bg
 * value that has no getter.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

public class Title {
    @SerializedName("font")
    Font font;

    @SerializedName("text")
    String text;

    @SerializedName("bg")
    String bg;

    @SerializedName("color")
    String color;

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
