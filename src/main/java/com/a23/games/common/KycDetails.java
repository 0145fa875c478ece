package com.a23.games.common;

/**
 * The player's KYC details the server keeps: the id of the document on file.
 */
public class KycDetails {
    private String documentId;

    public String getDocumentId() {
        return documentId;
    }
}
