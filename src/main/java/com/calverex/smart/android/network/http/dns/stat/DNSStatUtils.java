/*
 * Reports DNS and scheme-resolution events to the logging plugin found through PluginManager, with
 * one static method for each event. Each method looks up the plugin on every call and returns
 * without reporting when none is registered. Otherwise it builds a map of fields and sends it
 * under a fixed event identifier. The two error events also attach an error code that
 * NetworkErrorCodeUtil derives from the error text, using the application context.
 */
package com.calverex.smart.android.network.http.dns.stat;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.network.NetworkErrorCodeUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.dns.ThingOKHttpDNS;
import com.calverex.smart.interior.log.IThingLogPlugin;

import java.util.HashMap;

public class DNSStatUtils {

    /**
     * scheme resolve start
     */
    public static void dnsRequestStartStat() {

        // The start event carries no payload, only its identifier.
        IThingLogPlugin logUtil = PluginManager.service(IThingLogPlugin.class);

        if (null != logUtil) {
            logUtil.event("301a414324c7170052c396188fdccd6d", null);
        }
    }


    /**
     * scheme resolve error
     */
    public static void dnsRequestError(String params, String e) {

        IThingLogPlugin logUtil = PluginManager.service(IThingLogPlugin.class);

        if (null == logUtil) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>(4);
        // The host field is always sent as an empty string, here and in the other two methods that
        // build a map.
        data.put("host", "");
        data.put("params", params);
        data.put("error", e);
        data.put("errorCode", NetworkErrorCodeUtil.getErrorCode(ThingSmartNetWork.getAppContext(), e));

        logUtil.event("eb9988834a16c4cc847f98121cdaa150", data);
    }

    /**
     * dns resolve failed
     */
    public static void dnsDowngrade(String domain, String error) {

        IThingLogPlugin logUtil = PluginManager.service(IThingLogPlugin.class);

        if (null == logUtil) {
            return;
        }

        // Downgrade events are reported only while ThingOKHttpDNS.isIpDirect is true; otherwise
        // the call does nothing even when a logger is present.
        if (!ThingOKHttpDNS.isIpDirect) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("host", "");
        data.put("domain", domain);
        data.put("error", error);
        data.put("errorCode", NetworkErrorCodeUtil.getErrorCode(ThingSmartNetWork.getAppContext(), error));

        logUtil.event(
                "00502deb6c711028ff53c539d92cac2f",
                data
        );
    }

    /**
     * scheme resolve success
     */
    public static void dnsRequestSuccess(String host, String params, String result) {

        IThingLogPlugin logUtil = PluginManager.service(IThingLogPlugin.class);

        if (null == logUtil) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>(3);
        data.put("host", "");
        data.put("params", params);
        data.put("result", result);

        logUtil.event("c12048e3c9e74f809e2400e37313f9d3", data);
    }

}
