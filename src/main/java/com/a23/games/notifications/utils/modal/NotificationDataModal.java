package com.a23.games.notifications.utils.modal;

/**
 * One notification of the player's inbox.
 */
public class NotificationDataModal {
}
