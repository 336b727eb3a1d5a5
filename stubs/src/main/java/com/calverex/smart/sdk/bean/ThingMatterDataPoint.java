// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

/** One data point as the Matter dp engine takes and reports it; dpType: bool 0, value 1, string 2, enum 3, bitmap 4, raw -1. */
public class ThingMatterDataPoint {
    public int dpId;
    public int dpType;
    public Object dpValue;
    public boolean dpBool;
    public String dpStr;
    public int dpEnum;
    public long dpBitmap;
    public String dpRaw;

    public ThingMatterDataPoint() {
    }

    public ThingMatterDataPoint(int dpId, int dpType, Object dpValue) {
        this.dpId = dpId;
        this.dpType = dpType;
        this.dpValue = dpValue;
    }
}
