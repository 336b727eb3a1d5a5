// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

/** Key-value storage of the Matter library (fabrics, NOC chains, nodes, datasets), kept across runs. */
public final class MatterKvUtils {
    private static MMKVManager storage;

    private MatterKvUtils() {
    }

    public static synchronized MMKVManager getStorage() {
        if (storage == null) {
            storage = new MMKVManager(ThingSmartSdk.getApplication(), "thing_matter");
        }
        return storage;
    }

    public static String getString(String key) {
        return getStorage().getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getStorage().getString(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getStorage().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        getStorage().putString(key, value);
    }

    public static void remove(String key) {
        getStorage().remove(key);
    }

    public static void remove2(String key) {
        getStorage().remove(key);
    }

    public static void clear() {
        getStorage().clear();
    }
}
