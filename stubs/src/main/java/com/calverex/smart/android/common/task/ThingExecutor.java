// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's worker threads. */
public final class ThingExecutor {
    private static final ThingExecutor INSTANCE = new ThingExecutor();

    private final ThreadPoolExecutor callerRuns = new ThreadPoolExecutor(2, 8, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), new ThreadPoolExecutor.CallerRunsPolicy());
    private final ThreadPoolExecutor discardOldest = new ThreadPoolExecutor(1, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), new ThreadPoolExecutor.DiscardOldestPolicy());

    private final ExecutorService single = Executors.newSingleThreadExecutor();

    private ThingExecutor() {
    }

    public static ThingExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable runnable) {
        callerRuns.execute(runnable);
    }

    public void excutorDiscardOldestPolicy(Runnable runnable) {
        discardOldest.execute(runnable);
    }

    public void executeSingleThread(Runnable runnable) {
        single.execute(runnable);
    }

    public ExecutorService getThingExecutorService() {
        return callerRuns;
    }
}
