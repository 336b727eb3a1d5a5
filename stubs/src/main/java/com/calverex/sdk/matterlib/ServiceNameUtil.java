// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

/** DNS-SD names of Matter services. */
public final class ServiceNameUtil {
    private ServiceNameUtil() {
    }

    public static String getOperationalServiceName(long compressedFabricId, long nodeId) {
        return DeviceKeyUtil.buildKey(compressedFabricId, nodeId);
    }
}
