/*
 * Holds the push device token in a static field that lasts only as long as the process.
 */
package com.evvalio.oa.utils;

/**
 * 内存中的应用缓存：推送的 device token
 */
public class AppCache {
    private static String deviceToken;

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }
}
