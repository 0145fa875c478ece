package com.a23.core.localization;

/**
 * x
 */
public class LocalizationConfig {
}
