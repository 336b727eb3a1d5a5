// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.enums;

/** How a Matter device can be found; same order as the controller's DiscoveryCapability. */
public enum DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK;

    public static DiscoveryCapability to(int ordinal) {
        return values()[ordinal];
    }
}
