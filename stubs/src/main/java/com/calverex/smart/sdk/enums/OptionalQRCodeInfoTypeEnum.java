// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.enums;

/** Kind of an optional QR code element; same order as the controller's OptionalQRCodeInfoType. */
public enum OptionalQRCodeInfoTypeEnum {
    TYPE_UNKNOWN,
    TYPE_STRING,
    TYPE_INT32;

    public static OptionalQRCodeInfoTypeEnum to(int ordinal) {
        return values()[ordinal];
    }
}
