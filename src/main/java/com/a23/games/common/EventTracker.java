package com.a23.games.common;

import java.util.HashMap;

/**
 * The game's own event tracker.
 */
public interface EventTracker {
    void trackEvent(String event, HashMap<String, Object> data);
}
