// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.device.bean;

/** The multi-control groups of a device's data points, as the cloud sends them. */
public class DeviceMultiControlRelationBean {
}
