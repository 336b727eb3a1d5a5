/*
 * Wraps a Runnable so that running it logs a debug line tagged with an optional label. When a
 * CountDownLatch is attached, the latch is counted down once the wrapped task ends. The latch can
 * come from the constructor or from setLatch, as long as it is set before run. The label defaults
 * to empty, so the log then reads ":run".
 */
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

import java.util.concurrent.CountDownLatch;

public class MicroTask implements Runnable {
    private static final String TAG = "MicroTask";

    private Runnable task;
    private CountDownLatch latch;
    private String label = "";

    public MicroTask(Runnable task) {
        this.task = task;
    }

    public MicroTask(Runnable runnable, CountDownLatch latch) {
        this.task = runnable;
        this.latch = latch;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        L.d(TAG, label + ":"+"run");
        try {
            task.run();
        } finally {
            // The latch is optional. It is counted down after task.run() ends, even if it throws.
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
