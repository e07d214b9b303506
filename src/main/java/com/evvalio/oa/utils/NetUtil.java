/*
 * Reads connectivity state from the system services: the active network's type mapped to one of
 * three codes, and the connected WiFi name with its surrounding quotes removed. Both methods query
 * the services on every call and keep no state.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态
 */
public class NetUtil {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /**
     * -1 无网络，0 移动数据，1 WiFi
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network falls through to NETWORK_NONE, and so does a
        // connected network that is neither WiFi nor mobile, such as Ethernet.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        }
        return NETWORK_NONE;
    }

    /**
     * 当前连接的 WiFi 名称（去掉引号），取不到时为 ""
     */
    public static String getSSID(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The system reports a name it cannot read as "<unknown ssid>", and that is turned into ""
        // just like null.
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        // Example: the quoted name "Office" becomes Office. The length check stops a lone quote
        // character, which both starts and ends with a quote, from reaching substring(1, 0) and
        // throwing.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
