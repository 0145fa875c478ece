package com.a23.games.common;

/**
 * The player's region, sent with the banner and token requests.
 */
public class LocationInfo {
    public String region = "";
}
