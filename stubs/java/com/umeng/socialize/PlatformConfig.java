// Stand-in for com.umeng.socialize.PlatformConfig (share SDK, not served): keeps the share platforms' keys and
// file-provider authorities the app sets (read back with get(name): "weixin", "wx_file_provider", "qzone",
// "qq_file_provider").
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> sConfigs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sConfigs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        sConfigs.put("wx_file_provider", new String[]{authority});
    }

    public static void setQQZone(String appId, String appKey) {
        sConfigs.put("qzone", new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        sConfigs.put("qq_file_provider", new String[]{authority});
    }

    public static String[] get(String name) {
        return sConfigs.get(name);
    }
}
