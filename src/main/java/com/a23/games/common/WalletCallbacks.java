package com.a23.games.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens told of network changes and dismissed dialogs (ActivityCallbacks) while the host's
 * wallet callbacks are in use.
 */
public class WalletCallbacks {
    private final List<ActivityCallbacks> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(ActivityCallbacks listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ActivityCallbacks listener) {
        listeners.remove(listener);
    }
}
