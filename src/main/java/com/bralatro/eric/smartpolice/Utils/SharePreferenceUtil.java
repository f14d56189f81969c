/*
 * Holds one static SharedPreferences opened by init, and every getter and setter goes through it.
 * init must therefore run first. Missing keys read as "" or 0, and each write is committed
 * synchronously.
 */
package com.bralatro.eric.smartpolice.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置文件工具类，init 之后静态方法都读写同一个配置文件
 */
public class SharePreferenceUtil {

    private static SharedPreferences sp;

    public static SharedPreferences init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp;
    }

    public static String getString(String key) {
        // An absent key gives "", which callers cannot tell apart from a stored empty string.
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // commit writes before returning, so a read right afterwards, even from another screen,
        // sees the value.
        sp.edit().putString(key, value).commit();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static void clearData() {
        sp.edit().clear().commit();
    }
}
