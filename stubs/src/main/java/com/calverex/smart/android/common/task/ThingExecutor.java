// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.common.task;

import com.calverex.smart.android.common.task.ThreadPoolMonitor.ThreadPoolExecutorMonitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared thread pools, each a monitored pool of the tree's {@link ThreadPoolMonitor}.
 * The method names tell what a pool does when it is full.
 */
public class ThingExecutor {
    private static final ThingExecutor INSTANCE = new ThingExecutor();

    private final ExecutorService callerRuns = new ThreadPoolExecutorMonitor("CallerRuns", 4, 16, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new ThreadPoolExecutor.CallerRunsPolicy());
    private final ExecutorService discardOldest = new ThreadPoolExecutorMonitor("DiscardOldest", 4, 16, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new ThreadPoolExecutor.DiscardOldestPolicy());
    private final ExecutorService backup = new ThreadPoolExecutorMonitor("Backup", 4, 16, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final ExecutorService single = new ThreadPoolExecutorMonitor("Single", 1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    public static ThingExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable runnable) {
        callerRuns.execute(runnable);
    }

    public Future<?> submitCallerRunsPolicy(Runnable runnable) {
        return callerRuns.submit(runnable);
    }

    public void excutorDiscardOldestPolicy(Runnable runnable) {
        discardOldest.execute(runnable);
    }

    public void executorBackupPolicy(Runnable runnable) {
        backup.execute(runnable);
    }

    /** Runs tasks one at a time, in the order given. */
    public void executeSingleThread(Runnable runnable) {
        single.execute(runnable);
    }

    public ExecutorService getExecutorService() {
        return callerRuns;
    }

    public ExecutorService getThingExecutorService() {
        return backup;
    }

    /** A task tagged with the kind of work it does; the monitor keeps the tag when it wraps it. */
    public static class ThingRunable implements Runnable {
        private final int type;
        private final Runnable runnable;

        public ThingRunable(int type, Runnable runnable) {
            this.type = type;
            this.runnable = runnable;
        }

        public int getType() {
            return type;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }
}
