/*
 * Turns each multi-control call on this interface into one request on a MultiControlBusiness
 * object and reports back through the caller's callback. The business object is made in the
 * constructor and used by every request method. Methods that take a device id first look up its
 * home id, and stop with an error when the lookup gives -1 or 0. Methods that take a home id send
 * it unchanged. Each listener maps onFailure to onError using the response's error code and
 * message, and onSuccess to onSuccess with the parsed value, skipping both when the callback is
 * null.
 */
package com.calverex.sdk.home;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;

public class MultiControlImpl implements IThingDeviceMultiControl {

    /**
     * Every request method goes through this object, and onDestroy passes teardown on to it, so
     * replacing it changes where all requests go.
     */
    public MultiControlBusiness multiControlBusiness;

    public MultiControlImpl() {
        multiControlBusiness = new MultiControlBusiness();
    }

    /**
     * Reads the home id stored for the device in the ThingHomeTelviRelManager singleton; callers
     * treat -1 and 0 as the two lookup failures and do not send a request for them.
     */
    private long getHomeId(String devId) {
        return ThingHomeTelviRelManager.getInstance().getHomeIdByDevId(devId);
    }

    /**
     * Passes teardown on to the business object shared by every request method in this class.
     */
    public void onDestroy() {
        this.multiControlBusiness.onDestroy();
    }

    @Override
    public void disableMultiControl(long homeId, IThingResultCallback<Boolean> callback) {
        // The home id is sent as given, with no lookup. On failure the Boolean and the api-name
        // string passed to the listener are dropped, and only the response's code and message
        // reach the caller.
        multiControlBusiness.disableMultiControl(homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // A null callback is allowed here: the request is still sent and its outcome is
                // ignored.
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void enableMultiControl(long homeId, IThingResultCallback<Boolean> callback) {
        // Built like disableMultiControl, and differs only in which business request is sent.
        multiControlBusiness.enableMultiControl(homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void getDeviceDpInfoList(String devId, IThingDataCallback<ArrayList<DeviceDpInfoBean>> callback) {
        long homeId = getHomeId(devId);
        // -1 and 0 are checked, each with its own message. The error sent back has an empty code
        // and no request is made.
        if (homeId == -1) {
            callback.onError("", "home module not exist");
            return;
        }
        if (homeId == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }

        // The request is made only once the home id is neither -1 nor 0. The list from the
        // listener is passed on as it is, with no copy and no null check.
        multiControlBusiness.queryMultiControlDps(homeId, devId, new Business.ResultListener<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBeans, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(deviceDpInfoBeans);
                }
            }
        });
    }

    @Override
    public void getDeviceDpLinkRelation(String devId, IThingDataCallback<DeviceMultiControlRelationBean> callback) {
        // Uses the same home-id lookup and the same -1 and 0 early exits as getDeviceDpInfoList,
        // with the same messages and an empty error code.
        long homeId = getHomeId(devId);
        if (homeId == -1) {
            callback.onError("", "home module not exist");
            return;
        }
        if (homeId == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }

        // Sends both the resolved home id and the device id, so the request is limited to that
        // device within its home.
        multiControlBusiness.getDeviceMultiControlDatapoint(homeId, devId, new Business.ResultListener<DeviceMultiControlRelationBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String s) {
                if (callback != null) {
                    callback.onSuccess(deviceMultiControlRelationBean);
                }
            }
        });

    }

    @Override
    public void getMultiControlDeviceList(long homeId, IThingDataCallback<ArrayList<MultiControlDevInfoBean>> callback) {
        // The home id comes from the caller, so none of the device lookup or its -1 and 0 checks
        // apply here.
        multiControlBusiness.listMultiControlDevices(homeId, new Business.ResultListener<ArrayList<MultiControlDevInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MultiControlDevInfoBean> multiControlDevInfoBeans, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MultiControlDevInfoBean> multiControlDevInfoBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(multiControlDevInfoBeans);
                }
            }
        });

    }

    @Override
    public void queryLinkInfoByDp(String devId, String dpCode, IThingDataCallback<MultiControlLinkBean> callback) {
        // Uses the same lookup and early exits as the other device-scoped methods; dpCode is only
        // passed on to the request and is not checked here.
        long homeId = getHomeId(devId);
        if (homeId == -1) {
            callback.onError("", "home module not exist");
            return;
        }
        if (homeId == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }

        // Sends the home id, device id and dpCode together, and hands back the single link bean
        // from the listener unchanged.
        multiControlBusiness.listMultiControlLinks(homeId, devId, dpCode, new Business.ResultListener<MultiControlLinkBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String s) {
                if (callback != null) {
                    callback.onSuccess(multiControlLinkBean);
                }
            }
        });
    }

    @Override
    public void saveDeviceMultiControl(long homeId, MultiControlBean multiControlBean, IThingResultCallback<MultiControlBean> callback) {
        // Turns the bean into a JSON string with fastjson, so this overload and the String
        // overload both reach saveMultiControl with a string. The saved bean in the response
        // shadows the parameter of the same name inside the listener.
        multiControlBusiness.saveMultiControl(homeId, JSON.toJSONString(multiControlBean), new Business.ResultListener<MultiControlBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MultiControlBean multiControlBean, String s) {
                if (callback != null) {
                    callback.onSuccess(multiControlBean);
                }
            }
        });
    }

    @Override
    public void saveDeviceMultiControl(long homeId, String multiControlBeanStr, IThingResultCallback<MultiControlBean> callback) {
        // The string is sent unchanged, with no parsing or checking here, and the reply is still
        // given back as a MultiControlBean.
        multiControlBusiness.saveMultiControl(homeId, multiControlBeanStr, new Business.ResultListener<MultiControlBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MultiControlBean multiControlBean, String s) {
                if (callback != null) {
                    callback.onSuccess(multiControlBean);
                }
            }
        });
    }
}
