// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.util.uuid;

import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.sdk.bean.UuidInfo;
import java.nio.charset.StandardCharsets;

/**
 * Reads the Thing identity out of a rotating device identifier (hex): counter (2 bytes), a flags
 * byte (bit 0: node id reuse), then the uuid as ASCII; the encrypted data is the whole identifier.
 */
public enum ThingMatterUUIDParser {
    INSTANCE;

    public UuidInfo parseUuidInfo(String rotatingIdentifier) {
        if (rotatingIdentifier == null || rotatingIdentifier.length() < 6 || rotatingIdentifier.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = HexUtil.hexStringToBytes(rotatingIdentifier);
        UuidInfo info = new UuidInfo();
        info.counter = rotatingIdentifier.substring(0, 4);
        info.nodeIdReuseFlag = (bytes[2] & 0x01) != 0;
        info.uuid = new String(bytes, 3, bytes.length - 3, StandardCharsets.US_ASCII);
        info.encryptedData = rotatingIdentifier;
        return info;
    }
}
