// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.base.mmkv.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value file of the SDK (here a SharedPreferences file). */
public class MMKVManager {
    public final Mmkv mMMKV;

    public MMKVManager(Context context, String name) {
        mMMKV = new Mmkv(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return mMMKV.preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        mMMKV.preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mMMKV.preferences.edit().remove(key).apply();
    }

    public void clear() {
        mMMKV.preferences.edit().clear().apply();
    }

    /** The store itself. */
    public static final class Mmkv {
        final SharedPreferences preferences;

        Mmkv(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String[] allKeys() {
            return preferences.getAll().keySet().toArray(new String[0]);
        }
    }
}
