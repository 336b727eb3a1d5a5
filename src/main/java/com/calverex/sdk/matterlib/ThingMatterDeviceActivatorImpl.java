/*
 * Receives the result of writing an activation token to a Matter device through ChipClusters. A
 * failed write is reported as 3005. On success it posts a main-thread task that sets
 * ActivatorStatus to ACTIVATING and starts polling with the stored deviceId used as the token. It
 * relays the poll's outcome to the listener and then drops the listener.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * The type thing matter device activator.
 */
public class ThingMatterDeviceActivatorImpl implements ChipClusters.DefaultClusterCallback {
    private static final String TAG = "thing_matter _ThingMatterDeviceActivatorImpl";

    private String deviceId;
    private IMatterActivatorListener listener;

    /**
     * thing matter device activator.
     */
    public ThingMatterDeviceActivatorImpl(String deviceId, IMatterActivatorListener listener) {
        this.deviceId = deviceId;
        this.listener = listener;
    }

    @Override
    public void onError(Exception e) {
        L.i(TAG, "writeActiveToken failed. e=" + e);
        listener.onError("3005", "Device wrote token failed");
        // Clears the reference once the single outcome has been delivered.
        listener = null;
    }

    @Override
    public void onSuccess() {
        // Posting through MainThreadPoster moves the status change and token check off the
        // callback's thread.
        MainThreadPoster.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                ActivatorStatus.status = ActivatorStatus.ACTIVATING;
                L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorStatus.status);
                // deviceId is passed as the token argument, and the manager's 60-second polling
                // task does the waiting.
                ThingMatterActivatorManager.getInstance().checkDeviceActiveStatus(deviceId, new IMatterActivatorListener() {
                    @Override
                    public void onActivatorSuccess(DeviceBean devResp) {
                        listener.onActivatorSuccess(devResp);
                        // Cleared after delivery, so the stored listener receives exactly one
                        // outcome.
                        listener = null;
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        listener.onError(errorCode, errorMsg);
                        listener = null;
                    }
                });
            }
        });
    }
}
