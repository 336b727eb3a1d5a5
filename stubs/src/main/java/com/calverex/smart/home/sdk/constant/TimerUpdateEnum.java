// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk.constant;

/** Change made to timers by {@code ThingOSTimer.updateTimerStatus}. */
public enum TimerUpdateEnum {
    DELETE
}
