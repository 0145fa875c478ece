package com.a23.games.Utils;

/**
 * A tourney the page asks to be reminded of (Gson, from the RemindMe message's data).
 */
public class TourneyEventDetails {
    private String tourneyId;
    private String title;
    private String description;
    private long startTime;
    private long endTime;

    public String getTourneyId() {
        return tourneyId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
