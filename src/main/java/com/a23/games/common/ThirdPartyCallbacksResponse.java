package com.a23.games.common;

/**
 * A message to a web page about what happened in the app (Gson), for example the back key.
 */
public class ThirdPartyCallbacksResponse {
    private String event;

    public void setEvent(String event) {
        this.event = event;
    }
}
