package com.a23.games.common;

/**
 * Whether the server lets a saved session log in by itself ("true"/"false").
 */
public class AutoLoginConfig {
    private String autoLoginEnabled = "false";

    public String getAutoLoginEnabled() {
        return autoLoginEnabled;
    }
}
