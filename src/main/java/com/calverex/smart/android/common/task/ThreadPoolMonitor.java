/*
 * Wraps each task given to two executor subclasses in a timing wrapper that records when the
 * wrapper was built, when it started and when it finished, and logs a report once the wait or the
 * run reaches 200 ms. Both executors implement IExecutorMonitor, so the one shared report builder
 * can read their tag and their pending work queue. The report strips nested wrapper layers to name
 * the real task class, and it lists the class names of the tasks still queued.
 */
package com.calverex.smart.android.common.task;

import com.calverex.smart.android.common.utils.L;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolMonitor {

    private static final String TAG = "ThreadPoolMonitor";

    /**
     * Thread pool whose execute and submit overrides put a MonitorRunnable or MonitorCallable
     * around each task before passing it to the base pool.
     */
    public static class ThreadPoolExecutorMonitor extends ThreadPoolExecutor implements IExecutorMonitor {

        /**
         * Holds the same queue object that the base pool was built with, so getWorkQueue shows the
         * live pending tasks in each report.
         */
        private final BlockingQueue<Runnable> myWorkQueue;
        /**
         * Label printed after "@" at the start of each report from this pool.
         */
        private String tag;

        public ThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
            myWorkQueue = workQueue;
            this.tag = tag;
        }

        public ThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue,
                RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
            myWorkQueue = workQueue;
            this.tag = tag;
        }

        public ThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue,
                ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
            myWorkQueue = workQueue;
            this.tag = tag;
        }

        public ThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue,
                ThreadFactory threadFactory,
                RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
            myWorkQueue = workQueue;
            this.tag = tag;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public BlockingQueue<Runnable> getWorkQueue() {
            return myWorkQueue;
        }

        @Override
        public void execute(Runnable command) {
            // A ThingRunable is opened and then rebuilt with the same type around a monitor
            // wrapper of its inner task. The object the pool receives is therefore still a
            // ThingRunable, and only the inner work is timed.
            if (command instanceof ThingExecutor.ThingRunable) {
                ThingExecutor.ThingRunable tr = (ThingExecutor.ThingRunable) command;
                super.execute(new ThingExecutor.ThingRunable(tr.getType(),new MonitorRunnable(tr.getRunnable(), this)));
            } else {
                super.execute(new MonitorRunnable(command, this));
            }
        }

        @Override
        public Future<?> submit(Runnable task) {
            // Unwraps a ThingRunable in the same way as execute, and returns the Future from the
            // base pool's submit.
            if (task instanceof ThingExecutor.ThingRunable) {
                ThingExecutor.ThingRunable tr = (ThingExecutor.ThingRunable) task;
                return super.submit(new ThingExecutor.ThingRunable(tr.getType(),new MonitorRunnable(tr.getRunnable(), this)));
            } else {
                return super.submit(new MonitorRunnable(task, this));
            }
        }

        @Override
        public <T> Future<T> submit(Runnable task, T result) {
            if (task instanceof ThingExecutor.ThingRunable) {
                ThingExecutor.ThingRunable tr = (ThingExecutor.ThingRunable) task;
                return super.submit(new ThingExecutor.ThingRunable(tr.getType(),new MonitorRunnable(tr.getRunnable(), this)), result);
            } else {
                return super.submit(new MonitorRunnable(task, this), result);
            }
        }

        @Override
        public <T> Future<T> submit(Callable<T> task) {
            // Callables get no ThingRunable handling and are wrapped directly.
            return super.submit(new MonitorCallable<T>(task, this));
        }
    }

    /**
     * Scheduled pool whose schedule methods wrap each task. Its base constructors take no queue,
     * so the internal queue is read after construction.
     */
    public static class ScheduledThreadPoolExecutorMonitor extends ScheduledThreadPoolExecutor implements IExecutorMonitor {

        private BlockingQueue<Runnable> myWorkQueue;

        private String tag;

        public ScheduledThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize){
            super(corePoolSize);
            initWorkQueue();
            this.tag = tag;
        }
        public ScheduledThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                RejectedExecutionHandler handler){
            super(corePoolSize, handler);
            initWorkQueue();
            this.tag = tag;
        }
        public ScheduledThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                ThreadFactory threadFactory){
            super(corePoolSize, threadFactory);
            initWorkQueue();
            this.tag = tag;
        }
        public ScheduledThreadPoolExecutorMonitor(
                String tag,
                int corePoolSize,
                ThreadFactory threadFactory,
                RejectedExecutionHandler handler){
            super(corePoolSize, threadFactory, handler);
            initWorkQueue();
            this.tag = tag;
        }

        // Reads the private work queue of ThreadPoolExecutor via reflection
        private void initWorkQueue() {
            // This runs after super() because the superclass constructor is what fills workQueue.
            // On any failure the stack trace is printed and the queue is taken from getQueue().
            try {
                // Two superclass steps from the runtime class reach ThreadPoolExecutor only when
                // the object is exactly this class. A further subclass makes the field lookup
                // miss, so the catch path is taken.
                Class clazz = this.getClass().getSuperclass().getSuperclass();
                Field field = clazz.getDeclaredField("workQueue");
                field.setAccessible(true);
                Object obj = field.get(this);
                myWorkQueue = (BlockingQueue<Runnable>)obj;
            } catch (Exception e) {
                e.printStackTrace();
                myWorkQueue = getQueue();
            }
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public BlockingQueue<Runnable> getWorkQueue() {
            return myWorkQueue;
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            // The wrapper is built at scheduling time, so the reported wait includes the requested
            // delay: a 500 ms delay alone yields a report.
            return super.schedule(new MonitorRunnable(command, this), delay, unit);
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            return super.schedule(new MonitorCallable<V>(callable, this), delay, unit);
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            // The single wrapper is reused for every period and keeps its first creation time. The
            // measured wait therefore grows with each run, and after the first runs each execution
            // is reported.
            return super.scheduleAtFixedRate(new MonitorRunnable(command, this), initialDelay, period, unit);
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            return super.scheduleWithFixedDelay(new MonitorRunnable(command, this), initialDelay, delay, unit);
        }
    }

    /**
     * The two things a report needs from an executor: a label and the live queue of pending tasks.
     */
    public interface IExecutorMonitor {
        String getTag();

        BlockingQueue<Runnable> getWorkQueue();
    }

    public static class MonitorRunnable implements Runnable {

        /**
         * Taken when the wrapper is constructed, that is when the task is handed to the executor,
         * and used as the start of the measured wait.
         */
        private final long timeRunnableCreated;
        private final Runnable innerRun;
        private final IExecutorMonitor executor;

        /**
         * Private, so only the executors in this file create these wrappers.
         */
        private MonitorRunnable(Runnable run, IExecutorMonitor executor) {
            this.executor = executor;
            timeRunnableCreated = System.currentTimeMillis();
            innerRun = run;
        }

        @Override
        public void run() {
            // A null inner task does nothing and logs nothing.
            if (innerRun != null) {
                long startTime = System.currentTimeMillis();
                // If the task throws, the exception leaves run before the end time is taken, so
                // nothing is logged for that run.
                innerRun.run();
                long endTime = System.currentTimeMillis();
                String message = getMonitorMessage(innerRun, timeRunnableCreated, startTime, endTime, executor);
                if (message != null){
                    // Slow Runnables are logged at error level, while slow Callables are logged at
                    // info level.
                    L.e(TAG, message);
                }
            }
        }
    }

    public static class MonitorCallable<V> implements Callable<V> {

        private final long timeRunnableCreated;
        private final Callable<V> innerRun;
        private final IExecutorMonitor executor;

        private MonitorCallable(Callable<V> run, IExecutorMonitor executor) {
            this.executor = executor;
            timeRunnableCreated = System.currentTimeMillis();
            innerRun = run;
        }

        @Override
        public V call() throws Exception {
            // The start time is taken before the null check. For a null inner callable no message
            // is built, and null is returned.
            long startTime = System.currentTimeMillis();
            V result = null;
            if (innerRun != null) {
                // An exception from the inner callable propagates to the caller of call, and no
                // report is logged.
                result = innerRun.call();
                long endTime = System.currentTimeMillis();
                String message = getMonitorMessage(innerRun, timeRunnableCreated, startTime, endTime, executor);
                if (message != null){
                    L.i(TAG, message);
                }
            }
            return result;
        }
    }

    private static String getMonitorMessage(
            Object runnable,
            long timeRunnableCreated,
            long timeRunStart,
            long timeRunEnd,
            IExecutorMonitor executor) {

        // Example: created at 1000, started at 1150 and ended at 1400 gives delay 150 and runTime
        // 250.
        long delay = (timeRunStart - timeRunnableCreated);
        long runTime = timeRunEnd - timeRunStart;

        // A report is produced when either value reaches 200 ms. In the example, runTime 250 is
        // enough even though delay is 150.
        if (delay < 200 && runTime < 200){
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Queued elements are named by their own class, so wrapper types appear here rather than
        // the tasks inside them.
        for (Runnable r : executor.getWorkQueue()){
            if (r != null){
                stringBuilder.append(r.getClass().getName()).append(",");
            }
        }

        // Unwrap nested wrappers to report the actual task class
        Object actualRunnable = runnable;
        // Peels ThingRunable, MonitorRunnable and MonitorCallable layers in any nesting order
        // until a plain task remains. For example, ThingRunable around MonitorRunnable around
        // MyTask ends at MyTask.
        while ((actualRunnable instanceof ThingExecutor.ThingRunable)||(actualRunnable instanceof MonitorRunnable)||(actualRunnable instanceof MonitorCallable)){
            if (actualRunnable instanceof ThingExecutor.ThingRunable){
                actualRunnable = ((ThingExecutor.ThingRunable) actualRunnable).getRunnable();
            } else if (actualRunnable instanceof MonitorRunnable){
                actualRunnable = ((MonitorRunnable) actualRunnable).innerRun;
            } else if (actualRunnable instanceof MonitorCallable){
                actualRunnable = ((MonitorCallable) actualRunnable).innerRun;
            }
        }

        // Times are printed as raw milliseconds, and durations are divided by 1000f. In the
        // example this reads "waited for 0.15 seconds, executed for 0.25 seconds".
        return "@" + executor.getTag()
                + " Task " + actualRunnable.getClass().getName() +"@"+actualRunnable.hashCode()
                + " was created at " + timeRunnableCreated
                + ",started at " + timeRunStart
                + ",ended at " + timeRunEnd
                + ".The task waited for " + delay/1000f
                + " seconds, executed for " + runTime/1000f
                + " seconds .The executor is " + executor.toString()
                + ",workQueue is [" + stringBuilder.toString() + "].";

    }
}
