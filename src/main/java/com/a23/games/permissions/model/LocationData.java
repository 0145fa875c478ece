package com.a23.games.permissions.model;

/**
 * x
 */
public class LocationData {
}
