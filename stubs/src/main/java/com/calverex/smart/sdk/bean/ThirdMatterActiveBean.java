// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

/** Result of activating a third-party Matter device in the cloud. */
public class ThirdMatterActiveBean {
    public String devId;
}
