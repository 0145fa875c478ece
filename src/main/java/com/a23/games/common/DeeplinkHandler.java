package com.a23.games.common;

import java.util.HashMap;

/**
 * Opens what a deep link's data names.
 */
public interface DeeplinkHandler {
    void handleDeeplink(HashMap<String, String> data);
}
