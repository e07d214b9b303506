/*
 * Keeps one id in a public static field that the whole process shares and any code can overwrite.
 */
package com.evvalio.oa.tuim;

/**
 * 当前登录聊天的用户。
 */
public class SettingsConfig {
    public static String userId = "";
}
