package com.a23.games.common;

/**
 * The lobby's header: takes the server's header messages and shows the notification badge.
 */
public interface HeaderPanel {
    void handleHeaderMessage(String message);

    void updateBadgeCount(int count);
}
