// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.enums;

/** The network a Matter device joins. */
public enum MatterDeviceTypeEnum {
    WIFI,
    THREAD,
    ON_NETWORK
}
