/*
 * Loads the local device list through HomeRepository and normalises each device before storing the
 * bean for the compose request to read. Missing meta, data point and communication sections are
 * filled with defaults, so readers of the bean find them set. Both callback paths count down the
 * shared latch once in finally. A failure only logs and leaves result null, which the compose
 * request treats as having no local data.
 */
package com.calverex.sdk.home;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.DeviceRespBeanEx;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @dcs 请求本地【家居设备】方法。
 */
public class HomeLocalDeviceInfoRequest extends BaseRequest implements Runnable, Supplier<ThingLocalDeviceListDataBean> {

    public static final String LOG_TAG = "HomeLocalDeviceInfoRequest";

    public static final Object CACHE_KEY = "s_home_local_devicelist_data";

    public final long timeout;
    public HomeRepository request;
    /**
     * Volatile so the value written in the callback is visible to the thread that reads it through
     * get after the latch wait.
     */
    public @Nullable volatile ThingLocalDeviceListDataBean result;

    public HomeLocalDeviceInfoRequest(HomeRepository request, long timeout){
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public ThingLocalDeviceListDataBean get() {
        return result;
    }

    @Override
    public void run() {
        L.i(LOG_TAG, " run");
        request.getLocalDeviceList(timeout, new HomeRequestHelper<ThingLocalDeviceListDataBean>() {

            @Override
            public void onSuccess(ThingLocalDeviceListDataBean result) {
                try {
                    L.d(LOG_TAG, "getHomeLocalDeviceList Success.");
                    List<DeviceRespBeanEx> deviceList = result.getDeviceList();
                    // A null or empty device list is stored as it is; the normalising loop runs
                    // only when there is at least one device.
                    if (deviceList != null && deviceList.size() > 0) {
                        for (DeviceRespBeanEx deviceEx : deviceList) {
                            Map<String, Object> meta = deviceEx.getMeta();
                            // A fresh map is used when meta is absent; updateMeta fills it using
                            // the whole result, and setMeta writes it back in either case.
                            if (meta == null) {
                                meta = new HashMap<String, Object>();
                            }
                            deviceEx.updateMeta(meta, result);
                            deviceEx.setMeta(meta);
                            // The default data point section has max time 0 and empty name, value
                            // and time maps.
                            if (deviceEx.getDataPointInfo() == null) {
                                DeviceRespBean.DataPointModule dataPointModule = new DeviceRespBean.DataPointModule();
                                dataPointModule.setDpMaxTime(0L);
                                dataPointModule.setDpName(new HashMap<>());
                                dataPointModule.setDps(new HashMap<>());
                                dataPointModule.setDpsTime(new HashMap<>());
                                deviceEx.setDataPointInfo(dataPointModule);
                            }
                            // The default communication section has a single mode of type 0 and pv
                            // "5", and uses the device id as its node.
                            if (deviceEx.getCommunication() == null) {
                                DeviceRespBean.CommunicationModule communicationModule = new DeviceRespBean.CommunicationModule();
                                DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
                                communicationModuleT.setType(0);
                                communicationModuleT.setPv("5");
                                ArrayList<DeviceRespBean.CommunicationModuleT> communicationModes = new ArrayList<DeviceRespBean.CommunicationModuleT>();
                                communicationModes.add(communicationModuleT);
                                communicationModule.setCommunicationNode(deviceEx.getDevId());
                                communicationModule.setCommunicationModes(communicationModes);
                                deviceEx.setCommunication(communicationModule);
                            }
                        }
                        result.setDeviceList(deviceList);
                    }
                    // Skipped if normalising throws, which leaves result null while the latch is
                    // still counted down.
                    HomeLocalDeviceInfoRequest.this.result = result;
                } catch (Throwable e) {
                    L.e(LOG_TAG, e.getMessage(), e);
                } finally {
                    HomeLocalDeviceInfoRequest.this.countDown();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    // A failure records no error info, so the compose request just sees null from
                    // get.
                    L.e(LOG_TAG, String.format("getHomeLocalDeviceList error. errCode: %s, errMsg: %s", errorCode, errorMsg));
                } catch (Throwable e) {
                    L.e(LOG_TAG, e.getMessage(), e);
                } finally {
                    HomeLocalDeviceInfoRequest.this.countDown();
                }
            }
        });
    }

}
