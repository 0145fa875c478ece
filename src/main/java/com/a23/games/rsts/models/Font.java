/*
 * Gson model for text styling that holds a font name and a size; only the size has a getter.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

public class Font {
    @SerializedName("name")
    String name;
    @SerializedName("size")
    float size;

    public float getSize() {
        return size;
    }
}
