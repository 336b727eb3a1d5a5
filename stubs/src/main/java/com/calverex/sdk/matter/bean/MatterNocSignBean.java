// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.bean;

/** The signature the cloud gives for uploading a device NOC. */
public class MatterNocSignBean {
    public String sign;
    public String cloudKey;
}
