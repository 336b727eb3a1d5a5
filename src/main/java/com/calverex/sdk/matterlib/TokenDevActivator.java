/*
 * Activates a device found by searching with a token, and reports the outcome to an
 * IThingDevActivatorListener. start() gets a token checker from the activator plugin, turns on
 * Matter activation, starts the search and arms a main-thread timeout. onDevOnline converts the
 * found response to a DeviceBean, cancels the timeout and reports success; onFindErrorList reports
 * errors as JSON; and the timeout stops the search and reports an error. stop() and onDestroy()
 * both cancel the pending timeout, and onDestroy also destroys the checker.
 */
package com.calverex.sdk.matterlib;

import textutil.HtmlBuilder;
import common.MatterLogger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.config.bean.ConfigErrorRespBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.calverex.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TokenDevActivator extends BasePresenter implements IThingActivator, ICheckDevActiveStatusByTokenListener {
    private static final String TAG = "CheckDevActiveStatusImpl";
    private IThingDevActivatorListener listener;
    /**
     * Fetched once when the object is built and used only to turn online responses into
     * DeviceBeans.
     */
    private IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
    private ICheckDevAcitveStatusByToken searcher;
    private String token;
    private static final int MSG_TIMEOUT = 1;
    private long timeoutMillis;

    public TokenDevActivator(String token, long timeoutMillis, IThingDevActivatorListener listener) {
        this.token = token;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    /**
     * The handler is bound to the main looper, so the timeout runs on the main thread whatever
     * thread called start(). It stops the search before reporting error "3013".
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    stop();
                    if (listener != null)
                        listener.onError("3013", "time out");
                    break;
            }
            return false;
        }
    });

    private void startSearch() {
        // A non-empty token is logged as "***"; only an empty one is written as it is.
        MatterLogger.appendAndLog(HtmlBuilder.newBuilder("begin search token is: "), TextUtils.isEmpty(token) ? token : "***", TAG);
        // With an empty token nothing starts and no timeout is armed, so the listener is never
        // called.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        IThingDeviceActivatorPlugin plugin = PluginManager.service(IThingDeviceActivatorPlugin.class);
        // If the plugin is missing, the call likewise does nothing and no timeout is set.
        if (plugin != null) {
            searcher = plugin.newCheckDevAcitveStatusByToken(ThingBaseSdk.getApplication(), token, this);
            searcher.activeMatterDev(true);
            searcher.startSearch();
            // The timeout is armed only after the search has started, with the timeoutMillis given
            // to the constructor as the delay.
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis);
        }
    }

    @Override
    public void onFind(List<GwDevResp> devResp) {
    }

    /**
     * 配网成功
     */
    @Override
    public void onDevOnline(GwDevResp devResp) {
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(devResp);
        // If the conversion yields null, the timeout is not cancelled and the listener is not
        // told, so the pending timeout later reports an error instead.
        if (deviceBean != null)
            timeoutHandler.removeMessages(MSG_TIMEOUT);
        if (listener != null && deviceBean != null)
            listener.onActiveSuccess(deviceBean);
    }


    /**
     * 设备配网错误信息
     */
    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> errorList) {
        L.d(TAG, "onFindErrorList");
        // Null or empty lists are ignored. The timeout stays armed after an error report, so a
        // time-out error can still follow.
        if (listener != null && errorList != null && errorList.size() > 0) {
            listener.onError("3005", JSON.toJSONString(errorList));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_TIMEOUT);
        }

        // The searcher is null if start() never created it, for example with an empty token.
        if (searcher != null) {
            searcher.onDestroy();
        }
    }

    @Override
    public void start() {
        startSearch();
    }

    @Override
    public void stop() {
        // The timeout is cancelled first, so a stopped activator does not later report a time-out;
        // stop itself sends no callback to the listener.
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        if (searcher != null) {
            searcher.stopSearch();
        }
    }
}
