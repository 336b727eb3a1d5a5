// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.utils;

import com.calverex.sdk.blelib.utils.ILogPrinter;

/** The BLE library's log: lines go to the printer set last, and nowhere while none is set. */
public class BLog {
    private static volatile ILogPrinter printer;

    private BLog() {
    }

    public static void setLogPrinter(ILogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static void d(String tag, String msg) {
        ILogPrinter p = printer;
        if (p != null) {
            p.level_d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        ILogPrinter p = printer;
        if (p != null) {
            p.level_i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        ILogPrinter p = printer;
        if (p != null) {
            p.level_e(tag, msg);
        }
    }
}
