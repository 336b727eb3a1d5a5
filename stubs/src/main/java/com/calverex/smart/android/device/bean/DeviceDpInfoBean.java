// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.device.bean;

/** A data point that can take part in multi-control, as the cloud sends it. */
public class DeviceDpInfoBean {
}
