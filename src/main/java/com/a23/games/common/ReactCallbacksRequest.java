package com.a23.games.common;

import java.util.Map;

/**
 * A request the lobby's web (React) page made through its bridge: the event's name and parameters.
 */
public class ReactCallbacksRequest {
    private String eventName;
    private Map<String, Object> params;

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
