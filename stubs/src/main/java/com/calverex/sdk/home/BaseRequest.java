// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

import java.util.concurrent.CountDownLatch;

/** One request of a compose request: it counts the shared latch down once when its answer is in. */
public class BaseRequest {
    private CountDownLatch latch;

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public void countDown() {
        if (latch != null) {
            latch.countDown();
        }
    }

    public void finish() {
        countDown();
    }
}
