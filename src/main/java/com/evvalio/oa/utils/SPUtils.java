/*
 * Wraps one private SharedPreferences file for the app: put and get dispatched by type, typed
 * helpers, and Gson JSON storage of a location object. Each call looks the file up by name through
 * the application context, so no handle is cached here. Every write uses apply, which returns
 * before the data reaches disk.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.model.LngLatListModel;
import com.evvalio.oa.model.LocationModle;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取。不带 Context 的方法使用 BaseApplication 实例。
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "oa_share_data";
    /**
     * The key under which saveLocationMsg stores the location JSON and getSaveLocationMsg reads it
     * back.
     */
    private static final String KEY_LOCATION = "location_msg";

    /**
     * Both overloads resolve to the same file, so data written through the context forms is
     * visible to the context-free ones.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Depends on BaseApplication.getInstance() being set, so the context-free methods can only
     * work once the application object exists.
     */
    private static SharedPreferences sp() {
        return sp(BaseApplication.getInstance());
    }

    /**
     * 按值的类型保存；String/Integer/Boolean/Float/Long 原样保存，其他类型（如 Double）保存为字符串
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Anything else is stored as text. A Double 1.5 is saved as "1.5" and null as "null",
            // and get with a Double default falls to its string branch and returns that string,
            // not a Double.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The default's runtime type picks the getter, so it must match the type stored under key.
        // For example, get("n", 0) on a key saved as a String makes getInt throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default type, including null, reads a String; with a null default an absent
        // key returns null.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /**
     * These two take an explicit context but reach the same file as the context-free methods.
     */
    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 保存当前位置信息（JSON）
     */
    public static void saveLocationMsg(LocationModle modle) {
        // Builds a new Gson for each call; a null modle is written as the JSON text "null", which
        // reads back as null.
        sp().edit().putString(KEY_LOCATION, new Gson().toJson(modle)).apply();
    }

    /**
     * 上次保存的位置信息，没有时为 null
     */
    public static LocationModle getSaveLocationMsg() {
        // The empty default means a key never saved and an empty stored value both lead to null.
        String json = sp().getString(KEY_LOCATION, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed stored JSON makes Gson throw here instead of returning null.
        return new Gson().fromJson(json, LocationModle.class);
    }

    /**
     * 上次定位的经纬度（"longitude"/"latitude"），没有定位过时为 null
     */
    public static LngLatListModel getLocationMapCenter() {
        // These keys are written elsewhere. Both must be non-empty, so a stored longitude with no
        // latitude still gives null.
        String lng = sp().getString("longitude", "");
        String lat = sp().getString("latitude", "");
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            return null;
        }
        // The two values go to LngLatListModel as the stored strings, without parsing.
        return new LngLatListModel(lng, lat);
    }
}
