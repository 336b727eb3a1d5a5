// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.constant;

/** Kind of a device data point a condition compares (see the core's BoolRule, EnumRule, ValueRule). */
public enum DatapointType {
    BOOL,
    ENUM,
    VALUE
}
