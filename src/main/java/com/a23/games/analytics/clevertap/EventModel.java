/*
 * Holds one analytics event as a mutable bean: a name plus two string-keyed maps, event data and
 * extra properties, read and written through plain accessors.
 */
package com.a23.games.analytics.clevertap;

import java.util.HashMap;

/**
 * One analytics event: its name, its data and extra properties.
 */
public class EventModel {
    private String eventName;
    private HashMap<String, Object> eventData;
    private HashMap<String, Object> properties;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the stored map itself, so changing it changes this event; null until setEventData
     * runs.
     */
    public HashMap<String, Object> getEventData() {
        return eventData;
    }

    public void setEventData(HashMap<String, Object> eventData) {
        this.eventData = eventData;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(HashMap<String, Object> properties) {
        this.properties = properties;
    }
}
