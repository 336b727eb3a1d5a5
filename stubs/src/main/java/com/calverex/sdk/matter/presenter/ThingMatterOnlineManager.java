// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Node ids of the Matter devices seen online. */
public enum ThingMatterOnlineManager {
    INSTANCE;

    private final Set<Long> onlineNodes = ConcurrentHashMap.newKeySet();

    public void removeDevice(long nodeId) {
        onlineNodes.remove(nodeId);
    }
}
