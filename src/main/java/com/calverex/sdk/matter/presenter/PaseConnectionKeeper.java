/*
 * Keeps an open PASE session busy by reading the device's vendor and product id in a loop on a
 * Handler. startKeeper stores the device pointer and fires the first read. Each read, whether it
 * succeeds or fails, schedules the next one READ_INTERVAL later. stopKeeper zeroes the pointer and
 * removes pending messages, and a message that still arrives sees the zero pointer and ends the
 * loop.
 */
package com.calverex.sdk.matter.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.calverex.sdk.matterlib.MatterNetworkScanner;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Keeps the PASE connection alive by reading vid and pid every 5 seconds.
 *
 */
public enum PaseConnectionKeeper {
    INSTANCE;

    private final static String TAG = "thing_matter  PaseConnectionKeeper";

    private Handler handler = null;
    private final static int WHAT = 13;
    /**
     * Delay between reads in milliseconds: 5 * 1000 = 5000, i.e. five seconds.
     */
    private final static int READ_INTERVAL = 5 * 1000;

    private PaseConnectionKeeper() {
        // The handler needs a Looper on the constructing thread; one is prepared only when that
        // thread has none.
        boolean needPrepare = Looper.myLooper() == null;
        if (needPrepare) {
            Looper.prepare();
        }

        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Messages that arrive after stopKeeper, or that carry any other what code, stop
                // the chain here without scheduling another read.
                if (msg.what != WHAT || deviceBeingCommissionedPointer == 0) {
                    L.d(TAG, "the handler was stop, do nothing.");
                    return;
                }
                L.d(TAG, "Read vid and pid, keep the PASE connection.");
                MatterNetworkScanner.readVidPid(deviceBeingCommissionedPointer, new IThingResultCallback<Pair<Integer, Integer>>() {
                    @Override
                    public void onSuccess(Pair<Integer, Integer> integerIntegerPair) {
                        // Rescheduling on both success and error keeps the loop running until
                        // stopKeeper clears the pointer.
                        handler.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                    }

                    @Override
                    public void onError(String code, String error) {
                        handler.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                    }
                });
            }
        };

        if (needPrepare) {
            Looper.loop();
        }
    }

    /**
     * Zero means stopped; the same field is both the stop flag and the target of each read.
     */
    private long deviceBeingCommissionedPointer = 0;

    public void startKeeper(long pointer) {
        L.d(TAG, "startKeeper() called.");
        deviceBeingCommissionedPointer = pointer;
        handler.sendEmptyMessage(WHAT);
    }

    public void stopKeeper() {
        L.d(TAG, "stopKeeper() called.");
        deviceBeingCommissionedPointer = 0;
        if (handler != null) {
            handler.removeMessages(WHAT);
        }
    }


}
