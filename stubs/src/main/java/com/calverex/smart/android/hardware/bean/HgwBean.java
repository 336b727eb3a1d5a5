// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.hardware.bean;

/** A gateway or device seen on the local network: its id, protocol version and abilities (bit 0: Thread border router). */
public class HgwBean {
    public String gwId;
    public String version;
    public int proAbility;

    public String getGwId() {
        return gwId;
    }

    public String getVersion() {
        return version;
    }
}
