package com.evvalio.oa;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.evvalio.oa";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20260123;
    public static final String VERSION_NAME = "1.4.3";
}
