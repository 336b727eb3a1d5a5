// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.config.bean;

/** A device that failed to activate during a token search, with the reason. */
public class ConfigErrorRespBean {
    public String devId;
    public String errorCode;
    public String errorMsg;
}
