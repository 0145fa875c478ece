package com.a23.rsts.listeners;

import java.util.HashMap;

/**
 * Told what happens to a campaign (RSTS) the app shows: shown, closed, clicked, not shown.
 */
public interface RSTSEventListener {
    void onEvent(String eventName, HashMap<String, String> data);
}
