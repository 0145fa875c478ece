package com.a23.rsts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The last value of each field the RSTS campaigns watch (the amount typed on the add-cash screen, ...).
 */
public final class RstsTracker {
    public static final RstsTracker INSTANCE = new RstsTracker();

    public final Map<String, String> values = new ConcurrentHashMap<>();

    private RstsTracker() {
    }

    public void track(Pair<String, String> value) {
        values.put(value.getFirst(), value.getSecond());
    }
}
