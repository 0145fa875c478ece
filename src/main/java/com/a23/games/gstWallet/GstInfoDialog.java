package com.a23.games.gstWallet;

/**
 * GST info.
 */
public class GstInfoDialog {
}
