// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.blelib.utils;

/** Where the BLE library writes its log, one method per level. */
public interface ILogPrinter {
    void level_v(String key, String msg);

    void level_d(String key, String msg);

    void level_i(String key, String msg);

    void level_w(String key, String msg);

    void level_e(String key, String msg);
}
