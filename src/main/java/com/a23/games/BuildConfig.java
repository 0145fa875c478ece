package com.a23.games;

public final class BuildConfig {
}
