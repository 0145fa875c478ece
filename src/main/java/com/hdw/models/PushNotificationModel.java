package com.hdw.models;

/**
 * A push notification the lobby opens; NotificationUtils shows it.
 */
public class PushNotificationModel {
}
