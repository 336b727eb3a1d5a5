// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.android.device.enums;

/** What a timer belongs to. */
public enum TimerDeviceTypeEnum {
    DEVICE
}
