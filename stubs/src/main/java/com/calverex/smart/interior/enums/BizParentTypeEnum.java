// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.enums;

/** Kinds of node in a home's relation tree; the relation JSON keys its arrays by {@link #getType()}. */
public enum BizParentTypeEnum {
    LOCATION(1),
    MESH(2),
    ROOM(3),
    GROUP(4),
    DEVICE(6);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
