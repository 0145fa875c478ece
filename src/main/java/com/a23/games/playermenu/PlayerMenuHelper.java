/*
 * Declares an empty final class with no fields or methods.
 */
package com.a23.games.playermenu;

public final class PlayerMenuHelper {
}
