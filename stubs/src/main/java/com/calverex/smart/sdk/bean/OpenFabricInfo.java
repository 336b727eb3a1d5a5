// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

/** The fabric a home opened: its fabric id, the controller's node id and the home id. */
public class OpenFabricInfo {
    public long fabricId;
    public long nodeId;
    public long gid;
}
