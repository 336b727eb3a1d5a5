// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.core.bean;

import java.util.ArrayList;

/** Data points ready to send: ids, type codes and payloads, one entry per data point at the same index. */
public class DpsCombine {
    public ArrayList<Integer> dpIdList;
    public ArrayList<Integer> dpTypeList;
    public ArrayList<RequestPackage> valueList;
}
