// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
package com.telink.util;

import java.nio.charset.StandardCharsets;

public final class Strings {
    private Strings() {
    }

    /** The string's UTF-8 bytes (none for null). */
    public static byte[] stringToBytes(String str) {
        return str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8);
    }
}
