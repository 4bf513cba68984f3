package com.obvitia.zuma.shooter;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
