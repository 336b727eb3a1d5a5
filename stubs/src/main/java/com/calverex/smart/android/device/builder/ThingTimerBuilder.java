// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.android.device.builder;

import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;

/** A device timer: at the times of {@code loops} the device applies {@code actions} (a dps JSON). */
public class ThingTimerBuilder {
    private String taskName;
    private String devId;
    private TimerDeviceTypeEnum deviceType;
    private String actions;
    private String loops;
    private String aliasName;
    private int status;
    private boolean appPush;

    public String getDevId() {
        return devId;
    }

    public static class Builder {
        private final ThingTimerBuilder timer = new ThingTimerBuilder();

        public Builder taskName(String taskName) {
            timer.taskName = taskName;
            return this;
        }

        public Builder devId(String devId) {
            timer.devId = devId;
            return this;
        }

        public Builder deviceType(TimerDeviceTypeEnum deviceType) {
            timer.deviceType = deviceType;
            return this;
        }

        public Builder actions(String actions) {
            timer.actions = actions;
            return this;
        }

        public Builder loops(String loops) {
            timer.loops = loops;
            return this;
        }

        public Builder aliasName(String aliasName) {
            timer.aliasName = aliasName;
            return this;
        }

        public Builder status(int status) {
            timer.status = status;
            return this;
        }

        public Builder appPush(boolean appPush) {
            timer.appPush = appPush;
            return this;
        }

        public ThingTimerBuilder build() {
            return timer;
        }
    }
}
