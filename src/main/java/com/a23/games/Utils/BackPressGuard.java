package com.a23.games.Utils;

/**
 * x
 */
public class BackPressGuard {
}
