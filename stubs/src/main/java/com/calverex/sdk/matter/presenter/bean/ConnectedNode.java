// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter.bean;

/** A CASE session held for a node: its fabric, node id and device pointer. */
public class ConnectedNode {
    public final long fabricId;
    public final long nodeId;
    public final long devicePointer;

    public ConnectedNode(long fabricId, long nodeId, long devicePointer) {
        this.fabricId = fabricId;
        this.nodeId = nodeId;
        this.devicePointer = devicePointer;
    }
}
