// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.bean;

/** A fabric the cloud allocated for a home. */
public class FabricAllocBean {
    public long fabricId;
    public long nodeId;
}
