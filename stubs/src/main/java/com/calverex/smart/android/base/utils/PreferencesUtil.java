// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.calverex.smart.android.base.ThingSmartSdk;

/** The SDK's preferences. */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    private static SharedPreferences preferences() {
        return ThingSmartSdk.getApplication().getSharedPreferences("thing_sdk_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
