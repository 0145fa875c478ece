/*
 * Takes a named event with its data, on a general channel or on one of three separately named
 * tracking channels.
 */
package com.a23.games.common;

import java.util.HashMap;

/**
 * The game's own event tracker.
 */
public interface EventTracker {
    void trackEvent(String event, HashMap<String, Object> data);

    void trackPlotlineEvent(String event, HashMap<String, Object> data);

    void trackBranchEvent(String event, HashMap<String, Object> data);

    void trackMixpanelEvent(String event, HashMap<String, Object> data);
}
