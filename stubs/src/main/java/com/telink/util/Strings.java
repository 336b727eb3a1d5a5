// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
package com.telink.util;

import java.nio.charset.StandardCharsets;

public final class Strings {
    private Strings() {
    }

    /** The string's UTF-8 bytes in an array of the given length (cut or padded with zeros). */
    public static byte[] stringToBytes(String str, int length) {
        byte[] bytes = new byte[length];
        if (str != null) {
            byte[] src = str.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(src, 0, bytes, 0, Math.min(src.length, length));
        }
        return bytes;
    }
}
