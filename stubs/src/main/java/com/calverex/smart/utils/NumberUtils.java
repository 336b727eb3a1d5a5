// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** The number in s, or 0 when s is null or not a number. */
    public static long toLong(String s) {
        if (s == null) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
