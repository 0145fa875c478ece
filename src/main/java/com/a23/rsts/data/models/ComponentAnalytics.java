package com.a23.rsts.data.models;

import java.util.Map;

/**
 * The analytics a component reports (Gson): the component's name, the event, its properties, type and
 * game type.
 */
public class ComponentAnalytics {
    private String componentName;
    private String eventName;
    private Map<String, Object> properties;
    private String type;
    private String gameType;

    public String getComponentName() {
        return componentName;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getType() {
        return type;
    }

    public String getGameType() {
        return gameType;
    }
}
