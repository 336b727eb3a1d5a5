// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.device.bean;

/** The multi-control group a data point is linked in, as the cloud sends it. */
public class MultiControlLinkBean {
}
