// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.device.bean;

/** A device the token search found, as the gateway reported it. */
public class GwDevResp {
    public String devId;
    public String productId;
    public String uuid;
}
