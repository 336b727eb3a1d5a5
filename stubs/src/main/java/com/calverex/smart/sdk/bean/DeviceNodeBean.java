// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

/** Where a device sits on a Matter fabric, and whether this account may control it. */
public class DeviceNodeBean {
    public String devId;
    public long fabricId;
    public long nodeId;
    public boolean control;

    @Override
    public String toString() {
        return "DeviceNodeBean{devId='" + devId + "', fabricId=" + fabricId + ", nodeId=" + nodeId + ", control=" + control + "}";
    }
}
