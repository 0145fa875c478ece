package com.a23.games.common;

/**
 * What a screen is told of the network and of its own refresh and visibility; a screen takes the
 * calls it needs.
 */
public interface ActivityCallbacks {
    default void onConnectionGone2() {
    }

    default void onConnectionChecked() {
    }

    default void onConnectionAvailable2() {
    }

    default void onConnectionGone3() {
    }

    default void onConnectionAvailable3() {
    }

    default void onRefresh() {
    }

    default void onHide() {
    }

    default void onShow() {
    }

    default void onDismiss() {
    }

    default void onNetworkStateChange() {
    }

    default void onNetworkReconnected() {
    }
}
