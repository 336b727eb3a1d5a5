// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.enumerate;

/** Kind of a condition; the builders write its code into ConditionBase.condType. */
public enum CondType {
    EXPR(1);

    private final int type;

    CondType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
