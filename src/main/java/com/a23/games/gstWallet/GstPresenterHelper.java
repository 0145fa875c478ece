package com.a23.games.gstWallet;

/**
 * The suggestion tiles' adapter.
 */
public class GstPresenterHelper {
}
