// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.constant;

/** Part of the day a precondition's time window covers. */
public enum TimeInterval {
    TIME_INTERVAL_ALL_DAY("allDay");

    private final String value;

    TimeInterval(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
