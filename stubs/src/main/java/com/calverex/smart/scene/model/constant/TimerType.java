// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.constant;

/** Repeat pattern of a timer: one flag per weekday, Sunday first. */
public enum TimerType {
    MODE_REPEAT_EVERYDAY("1111111");

    private final String type;

    TimerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
