/*
 * Two system lookups that swallow their failures: a process name read from the proc file system,
 * and the first non-loopback IPv4 address across all network interfaces. Neither caches its
 * result.
 */
package com.evvalio.oa.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 进程名（读 /proc/pid/cmdline），取不到时为 null
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            // cmdline separates arguments with NUL characters, which readLine does not split on;
            // trim drops trailing NULs because it strips every character up to space.
            String processName = reader.readLine();
            return processName == null ? null : processName.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 本机网络地址：第一个非回环的 IPv4 地址，没有时为 ""
     */
    public static String getNetExtraNetIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, so with
            // several IPv4 addresses the first one found wins; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null interface enumeration, is logged and the method falls
            // back to "".
            MyLog.i("getNetExtraNetIpAddress error=" + e.getMessage());
        }
        return "";
    }
}
