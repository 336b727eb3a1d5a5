// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.sdk.ThingBaseSdk;

/** The SDK's key-value store: one SharedPreferences file of the application. */
public class PreferencesUtil {
    private static final String FILE = "thing_sdk_preferences";

    private PreferencesUtil() {
    }

    private static SharedPreferences preferences() {
        return ThingBaseSdk.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
