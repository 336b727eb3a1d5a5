// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.bean;

/** The home's fabric as the cloud issued it: ids and Base64 root and intermediate certificates. */
public class FabricInfo {
    public long fabricId;
    public long nodeId;
    public String rcac;
    public String icac;
    public long gid;
}
