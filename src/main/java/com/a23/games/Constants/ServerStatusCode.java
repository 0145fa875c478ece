/*
 * An empty class: it declares no fields, methods or constants.
 */
package com.a23.games.Constants;

public class ServerStatusCode {
}
