// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.core.bean;

import java.util.List;

/** One data point to send to a BLE device: its id, kind, schema type, value and enum range. */
public class DpRule {
    public int dpId;
    public String type;
    public String schemaType;
    public Object dpValue;
    public List<String> enumRange;
}
