/*
 * Top-level Gson model of a campaign payload. Only the metadata and template sections have
 * getters, while the protocol object, screen name and type are parsed into private fields.
 */
package com.a23.games.rsts.models;

import com.a23.rsts.data.entities.RtcsProtocol;
import com.google.gson.annotations.SerializedName;

public class RSTSData {

    /**
     * Null when the JSON lacks a metadata key, so callers that dereference it directly get a
     * NullPointerException.
     */
    @SerializedName("metadata")
    Metadata metadata;

    @SerializedName("template")
    Template template;

    @SerializedName("rtcsProtocol")
    private RtcsProtocol rtcsProtocol;

    @SerializedName("screenName")
    private String screenName;

    @SerializedName("type")
    private String type;

    public Metadata getMetadata() {
        return metadata;
    }

    public Template getTemplate() {
        return template;
    }

}
