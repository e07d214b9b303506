// Stand-in for com.tencent.qcloud.tuicore.util.SPUtils (chat UI kit, not served here): a named SharedPreferences
// file of the kit's settings.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qcloud.tuicore.TUIConfig;

public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = TUIConfig.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
