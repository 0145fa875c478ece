package com.a23.core.localization;

public final class BuildConfig {
}
