package com.hdw.models;

/**
 * Told when the blank hours restriction dialog closes.
 */
public interface BlankHoursListener {
    void onDismissed();
}
