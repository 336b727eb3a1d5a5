// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

/** The operational instance name of a node: compressed fabric id and node id as 16 upper-case hex digits each. */
public final class DeviceKeyUtil {
    private DeviceKeyUtil() {
    }

    public static String buildKey(long compressedFabricId, long nodeId) {
        return String.format("%016X-%016X", compressedFabricId, nodeId);
    }
}
