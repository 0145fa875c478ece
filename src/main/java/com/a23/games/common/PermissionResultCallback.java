package com.a23.games.common;

/**
 * Told whether a run-time permission the app asked for was granted.
 */
public interface PermissionResultCallback {
    void onPermissionResult(boolean granted);
}
