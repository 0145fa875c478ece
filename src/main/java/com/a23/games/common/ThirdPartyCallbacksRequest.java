/*
 * Gson fills these fields by JSON key name, and the getters only read them back. A key missing
 * from the message leaves its field null. There are no setters, so the values stay as parsed.
 */
package com.a23.games.common;

import com.google.gson.JsonObject;

/**
 * A message from the lobby page (window.android.redirectTo(json), Gson).
 */
public class ThirdPartyCallbacksRequest {
    private String type;
    private String token;
    private String webLink;
    private String hapticType;
    private String source;
    private String message;
    private String orientation;
    private String screen;
    /**
     * The nested object is kept as a raw JsonObject tree and is not mapped to a type.
     */
    private JsonObject data;
    private String redirectionType;
    private String redirectionUrl;
    private String bannerState;
    private String showKycFrom;
    /**
     * Gson's string reader also accepts a JSON number or boolean here and keeps it as text, for
     * example 3 becomes "3".
     */
    private String activeTableCount;
    /**
     * This is a String field, so a JSON object under this key fails parsing instead of being read;
     * it must arrive as a string.
     */
    private String dataMap;
    private String dataSrc;
    private String fileName;
    private String action;
    private String title;
    private String description;
    private String imageData;

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getHapticType() {
        return hapticType;
    }

    public String getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getScreen() {
        return screen;
    }

    public JsonObject getData() {
        return data;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public String getBannerState() {
        return bannerState;
    }

    public String getShowKycFrom() {
        return showKycFrom;
    }

    public String getActiveTableCount() {
        return activeTableCount;
    }

    public String getDataMap() {
        return dataMap;
    }

    public String getDataSrc() {
        return dataSrc;
    }

    public String getFileName() {
        return fileName;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageData() {
        return imageData;
    }
}
