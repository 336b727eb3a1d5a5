// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.enums;

/** Frame types of the local (LAN) protocol. */
public enum FrameTypeEnum {
    FRM_LAN_EXT_STREAM(0x40);

    private final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
