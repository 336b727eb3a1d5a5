// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.enumerate;

/** How a rule's conditions combine: any one of them, or all. */
public enum MatchType {
    ANY(1),
    ALL(2);

    private final int type;

    MatchType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
