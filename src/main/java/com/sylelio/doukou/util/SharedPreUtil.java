/*
 * Reads and writes string values in one private preferences file, opened through the application
 * instance on every call.
 */
package com.sylelio.doukou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylelio.doukou.DoukouApplication;

/**
 * 本地存储（token、用户信息、搜索历史）
 */
public class SharedPreUtil {

    private static final String FILE_NAME = "doukou";

    private static SharedPreferences getSp() {
        return DoukouApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        getSp().edit().putString(key, value).apply();
    }

    public static void saveData(String key, Object value) {
        // Non-null values are stored through toString(). Null removes the key, so later reads
        // return the default.
        saveString(key, value == null ? null : value.toString());
    }

    public static void clear() {
        getSp().edit().clear().apply();
    }
}
