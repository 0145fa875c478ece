package com.a23.games.giftvouchers.models;

import java.io.Serializable;

/**
 * A mission's reward card (Gson): its tourney ticket text, "won/total", and the text shown when the
 * mission has none of its own.
 */
public class GVScratchcardModel implements Serializable {
    private String ticketText;
    private String defaultTicketText;

    public GVScratchcardModel(String ticketText, String defaultTicketText) {
        this.ticketText = ticketText;
        this.defaultTicketText = defaultTicketText;
    }

    public String getTicketText() {
        return ticketText;
    }

    public String getDefaultTicketText() {
        return defaultTicketText;
    }
}
