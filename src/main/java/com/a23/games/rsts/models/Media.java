/*
 * Gson model holding the URL of a campaign template's media.
 */
package com.a23.games.rsts.models;

import com.google.gson.annotations.SerializedName;

public class Media {
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
