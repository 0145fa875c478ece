package com.a23.games.common;

/**
 * The data the app was opened with from a deep link or install referrer: the channel it came from.
 */
public class DeepLinkData {
    public String channel;
}
