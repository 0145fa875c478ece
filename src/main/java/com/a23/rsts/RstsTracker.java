package com.a23.rsts;

/**
 * x
 */
public class RstsTracker {
}
