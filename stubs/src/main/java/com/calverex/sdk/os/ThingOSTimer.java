// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.sdk.os;

import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cloud's device timers, kept in memory by timer id. */
public class ThingOSTimer {
    private static final ThingOSTimer INSTANCE = new ThingOSTimer();

    private final Map<String, ThingTimerBuilder> timers = new LinkedHashMap<>();
    private long nextId = 1;

    public static ThingOSTimer getTimerInstance() {
        return INSTANCE;
    }

    /** Stores the timer of a known device and answers its new id. */
    public void addTimer2(ThingTimerBuilder timer, IThingDataCallback<String> callback) {
        if (ThingHomeSdk.getDataInstance().getDeviceBean(timer.getDevId()) == null) {
            callback.onError("DEVICE_NOT_EXIST", "Device not found");
            return;
        }
        String timerId = String.valueOf(nextId++);
        timers.put(timerId, timer);
        callback.onSuccess(timerId);
    }

    /** DELETE (the only change) drops the listed timers of the device. */
    public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds,
                                  TimerUpdateEnum update, IResultCallback callback) {
        if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
            callback.onError("DEVICE_NOT_EXIST", "Device not found");
            return;
        }
        for (String timerId : timerIds) {
            ThingTimerBuilder timer = timers.get(timerId);
            if (timer != null && devId.equals(timer.getDevId())) {
                timers.remove(timerId);
            }
        }
        callback.onSuccess();
    }
}
