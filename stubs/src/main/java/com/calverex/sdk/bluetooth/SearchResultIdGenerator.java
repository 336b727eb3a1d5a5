// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.bluetooth;

/** Names a found device by its advertisement, so that a device heard twice is reported once. */
public class SearchResultIdGenerator {
    private SearchResultIdGenerator() {
    }

    public static String generateSearchResultId(byte[] scanRecord) {
        StringBuilder id = new StringBuilder();
        for (byte b : scanRecord) {
            id.append(String.format("%02x", b));
        }
        return id.toString();
    }
}
