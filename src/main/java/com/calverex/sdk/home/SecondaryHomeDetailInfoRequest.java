/*
 * Fetches secondary data for one home through HomeRepository.fetchSecondary and stores a
 * successful result for get(). On failure nothing is stored in data. Instead, product references
 * and standard product configs are loaded through the device plugin, and device business
 * properties are loaded through HomePatchCacheManager. Both callbacks call finish() in a finally
 * block, so it runs even if logging or a local load throws.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;

/**
 * SecondaryHomeDetailInfoRequest
 *
 */
@SuppressLint("ThingCheckDestroy")
public class SecondaryHomeDetailInfoRequest extends BaseRequest implements Runnable, Supplier<ThingSecondaryListDataBean> {

    private static final String TAG = "SecondaryHomeDetailInfoRequest";

    private final long homeId;
    private HomeRepository api;

    /**
     * Null until onSuccess runs. Because no error object is kept, a failed request also leaves
     * only null here for callers.
     */
    @Nullable
    private volatile ThingSecondaryListDataBean data;

    /**
     * SecondaryHomeDetailInfoRequest构造函数
     *
     * @param api    HomeRepository请求仓库
     * @param homeId 家庭ID
     */
    public SecondaryHomeDetailInfoRequest(HomeRepository api, long homeId) {
        this.api = api;
        this.homeId = homeId;
    }

    @Nullable
    public ThingSecondaryListDataBean get() {
        return this.data;
    }

    @Override
    public void run() {
        L.i(TAG, " run");
        api.fetchSecondary(this.homeId, new HomeRequestHelper<ThingSecondaryListDataBean>() {
            @Override
            public void onSuccess(ThingSecondaryListDataBean result) {
                try {
                    L.d(TAG, "getSecondaryHomeDetail Success.");
                    data = result;
                } catch (Throwable ex) {
                    L.e(TAG, ex.getMessage(), ex);
                } finally {
                    finish();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                try {
                    L.e(TAG, String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s", errCode, errMsg));
                    // The three loads run in sequence inside one try. If one throws, the loads
                    // after it are skipped, the throw is logged, and finish() still runs.
                    loadProductRefListFromLocal();
                    loadDeviceBizPropListFromLocal();
                    loadStandardProductConfigsFromLocal();
                } catch (Throwable ex) {
                    L.e(TAG, ex.getMessage(), ex);
                } finally {
                    finish();
                }
            }
        });
    }

    private void loadDeviceBizPropListFromLocal() {
        L.d(TAG, "loadDeviceBizPropListFromLocal");
        // The list returned by this call is not kept here.
        HomePatchCacheManager.getInstance().getDeviceBizPropBeanListFromLocal(homeId);
    }

    private void loadProductRefListFromLocal() {
        L.d(TAG, "loadProductRefListFromLocal");
        // The plugin is looked up on each call rather than stored in a field. When it is null,
        // this load is skipped without any log beyond the line above.
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            devicePlugin.getThingSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }

    private void loadStandardProductConfigsFromLocal() {
        L.d(TAG, "loadStandardProductConfigsFromLocal");
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            devicePlugin.getThingSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }
}
