/*
 * Collects tasks in a bounded queue; start then runs them all at once on a cached thread pool and
 * blocks the calling thread until a latch sized to the task count reaches zero. Each task is
 * wrapped in a MicroTask that is handed the latch before it runs. submit does nothing while a run
 * is in progress. shutdown discards the queued tasks and the pool, after which start returns
 * without running anything.
 */
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * 小任务调度器
 * 并发执行一个任务集，并等待任务集全部完成
 */

public class MicroTaskScheduler {
    public static final String LOG_TAG = "MicroTaskScheduler";
    public Queue<MicroTask> taskQueue;
    public int queueCapacity = 64;
    public CountDownLatch latch;
    public boolean started = false;
    public ExecutorService executor;
    public String name;

    public MicroTaskScheduler() {
        this("");
    }

    public MicroTaskScheduler(String name){
        this.name =name;
        taskQueue = new LinkedBlockingQueue<>(queueCapacity);
        // With no core threads and a SynchronousQueue hand-off, each execute reuses an idle thread
        // or creates a new one, and idle threads end after 60 seconds; the threads are not
        // daemons.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(
                ),Util.threadFactory("MicroTaskScheduler",
                false));
    }

    public MicroTaskScheduler submit(Runnable task) {
        // While a run is in progress, offer is not tried, so the task is dropped without a log;
        // otherwise a full queue (64 by default) drops it and logs.
        if (!started && !taskQueue.offer(new MicroTask(task)))
            L.e(LOG_TAG,name+"  PoolTaskQueue is full");
        return this;
    }


    public synchronized void start() {
        if (started) {
            L.d(LOG_TAG, name + "isStarted return");
            return;
        }

        // Both fields are null after shutdown, which makes start return here.
        if (taskQueue == null||executor==null) return;

        started = true;
        int taskSize = taskQueue.size();

        L.d(LOG_TAG, name + "start task size :" + taskSize);
        // Sized before the queue is drained, so with 3 queued tasks the latch starts at 3; with
        // none it starts at 0 and await returns at once.
        latch = new CountDownLatch(taskSize);
        while (!taskQueue.isEmpty()) {
            MicroTask runnable = taskQueue.poll();
            runnable.setLatch(latch);
            executor.execute(runnable);
        }
        try {
            // If the thread is already interrupted, the wait is skipped and start returns while
            // tasks may still be running.
            if(!Thread.currentThread().isInterrupted())
                latch.await();
            L.d(LOG_TAG,name+ "finish");
        } catch (Exception e) {
            L.e(LOG_TAG,name+ "finish err:" + e.getMessage());
            Thread.currentThread().interrupt();
        }
        // Reset so that a new batch can be submitted and started.
        started = false;
    }

    public void setQueueCapacity(int capacity) {
        this.queueCapacity = capacity;
        // Replaces the queue, so any tasks already submitted are dropped.
        taskQueue = new LinkedBlockingQueue<>(queueCapacity);
    }

    public synchronized void setExecutor(ExecutorService executor) {
        // Only an existing executor can be replaced; once shutdown has set it to null, this method
        // does nothing.
        if(this.executor ==null){
            return;
        }
        this.executor = executor;
    }

    public void shutdown() {
        taskQueue.clear();
        latch = null;
        executor.shutdown();
        executor = null;
        taskQueue = null;
        started = false;
    }
}
