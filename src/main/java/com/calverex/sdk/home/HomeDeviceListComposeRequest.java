/*
 * Fetches a home's device list together with its secondary data. The two sub-requests share one
 * latch, and run waits up to awaitTimeout milliseconds for them. It then either posts an error to
 * the main thread or passes both results to the HomeCacheModel listener on a single-thread
 * executor. The Builder attaches the latch to each recognised sub-request as it is added, and
 * build assigns them to fields by type. Only missing device list data counts as failure; secondary
 * data may be handed on as null.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * @dcs 组合的【家居设备列表】请求类，组合了两个请求。
 */
@SuppressLint("ThingCheckDestroy")
public class HomeDeviceListComposeRequest implements Runnable {
    public static final String LOG_TAG = "HomeDeviceListComposeRequest";
    public final Handler handler;
    public CountDownLatch latch;
    public @NonNull SecondaryHomeDetailInfoRequest secondaryRequest;
    public @NonNull HomeDeviceListRequest detailRequest;
    public ResultCallback<Boolean> callback;
    public final long timeout;
    public final long awaitTimeout;
    public HomeCacheModel listener;

    public HomeDeviceListComposeRequest(@NonNull CountDownLatch latch, long timeout, long awaitTimeout) {
        this.latch = latch;
        this.timeout = timeout;
        this.awaitTimeout = awaitTimeout;
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // Either branch gives a handler on the main looper; the no-arg constructor is used only
        // when this code already runs on the main thread.
        handler = looper == mainLooper ? new Handler() : new Handler(mainLooper);
    }

    private void reportError(HomeDeviceListRequest.RequestError error) {
        // The fallback is used when the device list request recorded no error, for example after a
        // latch timeout.
        String errorCode = error != null ? error.code : "10011";
        String errorMsg = error != null ? error.message : "get device list failure";
        callback.onFailure(errorCode, errorMsg);
    }

    /**
     * Runs on the executor thread rather than the waiting one; with no listener the results are
     * dropped and callback is not invoked.
     */
    private void dispatchResult(ThingSecondaryListDataBean secondaryData, ThingListDataBean detailData) {
        if (listener != null) {
            // Secondary data is saved before onSecondaryRequestDone, which also receives the
            // callback so it can report the outcome.
            listener.saveHomeDataToLocalCompat(timeout, secondaryData);
            listener.onSecondaryRequestDone(detailData, secondaryData, callback);
        }
    }

    public void setListener(HomeCacheModel listener) {
        this.listener = listener;
    }

    public void setCallback(final ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @WorkerThread
    @Override
    public void run() {
        // The sub-requests are started one after the other on this worker thread, each guarded
        // separately, so a failure starting one does not skip the other.
        try {
            detailRequest.run();
        } catch (Exception e) {
            L.e(LOG_TAG, e.getMessage(), e);
        }

        try {
            secondaryRequest.run();
        } catch (Exception e) {
            L.e(LOG_TAG, e.getMessage(), e);
        }
        try {
            // A false result is only logged; the code continues with whatever each sub-request has
            // set so far.
            boolean awaitResult = latch.await(awaitTimeout, TimeUnit.MILLISECONDS);
            L.i(LOG_TAG, "await result: " + awaitResult + ", continue running...");
            ThingListDataBean detailData = detailRequest.get();
            ThingSecondaryListDataBean secondaryData = secondaryRequest.get();
            // Missing device list data is posted as an error to the main thread; secondary data
            // alone is never dispatched.
            if (detailData == null) {
                if (callback != null) {
                    HomeDeviceListRequest.RequestError errorInfo = detailRequest.getError();
                    handler.post(() -> reportError(errorInfo));
                }
                return;
            }
            // Handing dispatch to the executor frees this thread as soon as the wait is over.
            ThingExecutor.getInstance().executeSingleThread(() -> dispatchResult(secondaryData, detailData));
        } catch (InterruptedException e) {
            L.e(LOG_TAG, e.getMessage(), e);
            // Restores the interrupt status that await cleared.
            Thread.currentThread().interrupt();
            if (callback != null) {
                HomeDeviceListRequest.RequestError errorInfo = detailRequest.getError();
                handler.post(() -> reportError(errorInfo));
            }
        }
    }

    public static class Builder {
        public final static long DEFAULT_TIMEOUT = 30000;

        public List<Runnable> tasks;
        public long timeout;
        public CountDownLatch latch;

        public Builder(@NonNull CountDownLatch latch) {
            timeout = DEFAULT_TIMEOUT;
            this.latch = latch;
            tasks = new CopyOnWriteArrayList<>();
        }

        public Builder add(Runnable runnable) {
            // Only HomeDeviceListRequest and SecondaryHomeDetailInfoRequest get the latch; other
            // runnables are stored but ignored by build.
            if (runnable == null) return this;
            tasks.add(runnable);

            BaseRequest request;
            if (runnable instanceof HomeDeviceListRequest) {
                request = (HomeDeviceListRequest) runnable;
            } else if (runnable instanceof SecondaryHomeDetailInfoRequest) {
                request = (SecondaryHomeDetailInfoRequest) runnable;
            } else {
                return this;
            }
            request.setLatch(latch);
            return this;
        }

        public Builder setTimeout(long timeout) {
            // Non-positive values fall back to the default, so setTimeout(0) leaves the timeout at
            // 30000.
            this.timeout = timeout <= 0 ? DEFAULT_TIMEOUT : timeout;
            return this;
        }

        public HomeDeviceListComposeRequest build(long homeId) {
            // homeId fills the timeout slot, and the builder's timeout becomes awaitTimeout.
            HomeDeviceListComposeRequest request = new HomeDeviceListComposeRequest(latch, homeId, timeout);
            // A later task of the same type overwrites an earlier one; a type never added leaves
            // its field null.
            for (Runnable runnable : tasks) {
                if (runnable instanceof HomeDeviceListRequest)
                    request.detailRequest = (HomeDeviceListRequest) runnable;
                else if (runnable instanceof SecondaryHomeDetailInfoRequest)
                    request.secondaryRequest = (SecondaryHomeDetailInfoRequest) runnable;
            }
            return request;
        }
    }
}
