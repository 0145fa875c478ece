/*
 * Gson fills these private fields reflectively from JSON keys that match the field names, and code
 * reads them back through the getters. A key missing from the JSON leaves its field null.
 * RstsManager reads the event name, the analytics and the action to decide what to track and
 * whether to dismiss. Only eventTag can be changed after parsing.
 */
package com.a23.rsts.data.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a template's component does when used (Gson): its action ("navigate", "close" or "track"), the
 * screen it opens, the event it reports (name, socket tag, providers, the keys the app fills in and
 * extra properties) and the campaign values of that event.
 */
public class ComponentAction {
    private String action;
    /**
     * The getter returns this map itself, so any change a caller makes to it shows up in this
     * action.
     */
    private HashMap<String, String> navigationParams;
    private String eventName;
    private String eventTag;
    /**
     * Boxed Boolean, so an absent key (null) can be told apart from an explicit false.
     */
    private Boolean cleverTapEnabled;
    private Boolean mixpanelEnabled;
    private List<String> eventKeys;
    private Map<String, String> extraProperties;
    private ComponentAnalytics componentAnalytics;
    private String gameType;
    private String campaignId;
    private String isViewed;
    private String initialState;
    private String finalState;
    private String deviceModel;
    private String preferenceType;
    private String popupType;
    private String templateId;
    private String gameMode;

    /**
     * RstsManager acts only on "navigate" and "close". Any other value, including null, leads only
     * to tracking.
     */
    public String getAction() {
        return action;
    }

    public HashMap<String, String> getNavigationParams() {
        return navigationParams;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTag() {
        return eventTag;
    }

    /**
     * The only setter: eventTag is the one value that can be rewritten after Gson has parsed the
     * action.
     */
    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public Boolean getCleverTapEnabled() {
        return cleverTapEnabled;
    }

    public Boolean getMixpanelEnabled() {
        return mixpanelEnabled;
    }

    public List<String> getEventKeys() {
        return eventKeys;
    }

    public Map<String, String> getExtraProperties() {
        return extraProperties;
    }

    /**
     * When this is non-null, RstsManager passes the whole action to trackAnalytics.
     */
    public ComponentAnalytics getComponentAnalytics() {
        return componentAnalytics;
    }

    public String getGameType() {
        return gameType;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getIsViewed() {
        return isViewed;
    }

    public String getInitialState() {
        return initialState;
    }

    public String getFinalState() {
        return finalState;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPreferenceType() {
        return preferenceType;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getGameMode() {
        return gameMode;
    }
}
