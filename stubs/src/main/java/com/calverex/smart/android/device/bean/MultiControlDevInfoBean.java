// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.device.bean;

/** A device that can join a multi-control group, as the cloud sends it. */
public class MultiControlDevInfoBean {
}
