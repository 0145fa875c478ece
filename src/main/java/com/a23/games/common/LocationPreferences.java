package com.a23.games.common;

/**
 * Whether the location permission was asked for already, and whether its rationale was shown.
 */
public class LocationPreferences {
    private boolean permissionRequested;
    private boolean permissionRationaleShown;

    public boolean isPermissionRequested() {
        return permissionRequested;
    }

    public boolean isPermissionRationaleShown() {
        return permissionRationaleShown;
    }
}
