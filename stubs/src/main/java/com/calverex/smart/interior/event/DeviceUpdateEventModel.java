// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.event;

/** A device was added (mode 0) to or removed (mode 1) from the home. */
public class DeviceUpdateEventModel {
    public String devId;
    public int mode;
}
