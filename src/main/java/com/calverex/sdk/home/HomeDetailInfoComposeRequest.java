/*
 * Fetches a home's detail by starting three sub-requests (home list, secondary relation data and
 * local devices) that share one CountDownLatch, waiting up to awaitTimeout milliseconds, then
 * merging whatever arrived into the home list bean. The Builder gives the latch to each recognised
 * sub-request through setLatch and assigns the sub-requests to fields by type, so every add must
 * happen before build. A missing home list is reported as an error on the main thread. Merged data
 * goes to the HomeCacheModel listener, which saves the secondary data and parses the home detail,
 * sometimes only after product panel info has loaded.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * @dcs 组合的家庭详情请求类。
 * @see HomeDetailInfoRequest
 * @see SecondaryHomeDetailInfoRequest
 * @see HomeLocalDeviceInfoRequest
 */
@SuppressLint("ThingCheckDestroy")
public class HomeDetailInfoComposeRequest implements Runnable {
    public static final String LOG_TAG = "HomeDetailInfoComposeRequest";
    /**
     * Both constructor branches bind this handler to the main looper, so reportError always
     * reaches callback on the main thread.
     */
    public final Handler handler;
    public CountDownLatch latch;
    public @NonNull HomeLocalDeviceInfoRequest localDeviceRequest;
    public @NonNull HomeDetailInfoRequest homeDetailRequest;
    public @NonNull SecondaryHomeDetailInfoRequest secondaryRequest;

    public ResultCallback<HomeBean> callback;

    /**
     * Holds whatever build passed as homeId and is forwarded to saveHomeDataToLocalCompat.
     */
    public final long timeout;
    /**
     * Maximum wait on the shared latch in milliseconds; running out of time does not abort run,
     * which carries on with partial results.
     */
    public final long awaitTimeout;
    public HomeCacheModel listener;

    public HomeDetailInfoComposeRequest(@NonNull CountDownLatch latch, long timeout, long awaitTimeout) {
        this.latch = latch;
        this.timeout = timeout;
        this.awaitTimeout = awaitTimeout;
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // The no-arg Handler binds to the current thread's looper, so it is used only on the main
        // thread; elsewhere the main looper is named explicitly, since the no-arg form throws on a
        // thread without a looper.
        handler = looper == mainLooper ? new Handler() : new Handler(mainLooper);
    }

    private void reportError(HomeDetailInfoRequest.ErrorInfo error) {
        // A null error means the home request never reached onFailure, for example because the
        // latch timed out or its success handling threw, so a fixed fallback code and message are
        // reported instead.
        String errorCode = error != null ? error.code : "1203431";
        String errorMsg = error != null ? error.message : "get home failure";
        callback.onFailure(errorCode, errorMsg);
    }

    public void setListener(HomeCacheModel listener) {
        this.listener = listener;
    }

    public void setCallback(final ResultCallback<HomeBean> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The sub-requests are started in turn on this thread, each in its own try block, so one
        // throwing while starting does not keep the others from being started.
        try {
            homeDetailRequest.run();
        } catch (Exception e) {
            L.e(LOG_TAG, e.getMessage(), e);
        }
        try {
            secondaryRequest.run();
        } catch (Exception e) {
            L.e(LOG_TAG, e.getMessage(), e);
        }
        try {
            localDeviceRequest.run();
        } catch (Exception e) {
            L.e(LOG_TAG, e.getMessage(), e);
        }
        try {
            // Returns false if the count did not reach zero in time; the flag is only logged, and
            // the merge uses whichever results were already set.
            boolean awaitResult = latch.await(awaitTimeout, TimeUnit.MILLISECONDS);
            L.i(LOG_TAG, "await result: " + awaitResult + ", continue running...");
            ThingListDataBean homeData = homeDetailRequest.get();
            ThingSecondaryListDataBean secondaryData = secondaryRequest.get();
            ThingLocalDeviceListDataBean localData = localDeviceRequest.get();

            // Home list data is mandatory: without it the stored error is posted to the main
            // thread, and secondary and local data are ignored.
            if (homeData == null) {
                if (callback != null) {
                    HomeDetailInfoRequest.ErrorInfo errorInfo = homeDetailRequest.getError();
                    handler.post(() -> reportError(errorInfo));
                }
                return;
            }
            // Secondary data adds only its relation to the home bean here; the secondary bean
            // itself is passed on to the listener later.
            if (secondaryData != null) {
                homeData.setRelation(secondaryData.getRelation());
            }
            if (localData != null) {
                // Local devices are appended to the home bean, and the local product list is
                // copied into a new ArrayList before it is added.
                homeData.addDevices(localData.getDeviceList());
                if (localData.getProductList() != null)
                    homeData.addProducts(new ArrayList<>(localData.getProductList()));

                if (secondaryData != null) {
                    // merge reference-ext, product standard-config to secondary data
                    secondaryData.addProductRef(localData.getProductExtList());
                    secondaryData.addProductConfig(localData.getProductStandardConfigs());
                }
            }

            // Without a listener the merged data goes no further and callback is never called on
            // this path.
            if (listener != null) {
                IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
                if (thingDevicePlugin != null) {
                    // Clears cached panel info on every device before products may be reloaded
                    // below.
                    thingDevicePlugin.getThingSmartDeviceInstance().clearAllDeviceProductPanelInfo();
                }
                // Panel info is loaded first only when the home plugin enables auto-loading and
                // the merged product list is non-empty; otherwise the else branch saves and parses
                // at once.
                if (PluginManager.service(IThingHomePlugin.class)
                        .getDataInstance().shouldAutoLoadPanelInfo()
                        && homeData.getProductBeen() != null
                        && !homeData.getProductBeen().isEmpty()) {

                    new ProductPanelInfoCacheModel()
                            .getAllProductPanelInfo(homeData.getProductBeen(),
                                    new IThingDataCallback<List<ProductPanelInfoBean>>() {
                                        @Override
                                        public void onSuccess(List<ProductPanelInfoBean> result) {
                                            // Saving and parsing wait until panel info for the
                                            // products has loaded; a load error goes to callback
                                            // instead.
                                            listener.saveHomeDataToLocalCompat(timeout, secondaryData);
                                            L.d(LOG_TAG, "parse data 1");
                                            listener.parseHomeDetailAsync(homeData, secondaryData, callback);
                                        }

                                        @Override
                                        public void onError(String errorCode, String errorMessage) {
                                            callback.onFailure(errorCode, errorMessage);
                                        }
                                    });
                } else {
                    listener.saveHomeDataToLocalCompat(timeout, secondaryData);
                    L.d(LOG_TAG, "parse data 1");
                    listener.parseHomeDetailAsync(homeData, secondaryData, callback);
                }
            }
        } catch (InterruptedException e) {
            L.e(LOG_TAG, e.getMessage(), e);
            // Restores the interrupt status that await cleared, so code further up on this thread
            // can still see it.
            Thread.currentThread().interrupt();
            if (callback != null) {
                HomeDetailInfoRequest.ErrorInfo errorInfo = homeDetailRequest.getError();
                handler.post(() -> reportError(errorInfo));
            }
        }
    }

    public static class Builder {
        public final static long DEFAULT_TIMEOUT = 30000;

        public List<Runnable> tasks;
        public long timeout;
        public CountDownLatch latch;

        /**
         * The same latch is given to each recognised sub-request in add and to the built request,
         * which waits on it.
         */
        public Builder(@NonNull CountDownLatch latch) {
            timeout = DEFAULT_TIMEOUT;
            this.latch = latch;
            tasks = new CopyOnWriteArrayList<>();
        }

        public Builder add(Runnable runnable) {
            // Null tasks are ignored; unrecognised runnables are stored in tasks but get no latch
            // and are skipped by build.
            if (runnable == null) return this;
            tasks.add(runnable);

            BaseRequest request;
            if (runnable instanceof HomeDetailInfoRequest) {
                request = (HomeDetailInfoRequest) runnable;
            } else if (runnable instanceof SecondaryHomeDetailInfoRequest) {
                request = (SecondaryHomeDetailInfoRequest) runnable;
            } else if (runnable instanceof HomeLocalDeviceInfoRequest) {
                request = (HomeLocalDeviceInfoRequest) runnable;
            } else {
                return this;
            }
            request.setLatch(latch);
            return this;
        }

        public Builder setTimeout(long timeout) {
            // Non-positive values fall back to the default, so setTimeout(0) or setTimeout(-5)
            // leaves the timeout at 30000.
            this.timeout = timeout <= 0 ? DEFAULT_TIMEOUT : timeout;
            return this;
        }

        public HomeDetailInfoComposeRequest build(long homeId) {
            // The homeId argument fills the request's timeout field, and the builder's timeout
            // becomes awaitTimeout.
            HomeDetailInfoComposeRequest request = new HomeDetailInfoComposeRequest(latch, homeId, timeout);
            // If two tasks of the same type were added, the later one in the list overwrites the
            // earlier; a type never added leaves its field null.
            for (Runnable runnable : tasks) {
                if (runnable instanceof HomeDetailInfoRequest)
                    request.homeDetailRequest = (HomeDetailInfoRequest) runnable;
                else if (runnable instanceof SecondaryHomeDetailInfoRequest)
                    request.secondaryRequest = (SecondaryHomeDetailInfoRequest) runnable;
                else if (runnable instanceof HomeLocalDeviceInfoRequest)
                    request.localDeviceRequest = (HomeLocalDeviceInfoRequest) runnable;
            }
            return request;
        }
    }
}
