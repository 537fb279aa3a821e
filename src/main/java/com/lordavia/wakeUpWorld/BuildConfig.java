package com.lordavia.wakeUpWorld;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
