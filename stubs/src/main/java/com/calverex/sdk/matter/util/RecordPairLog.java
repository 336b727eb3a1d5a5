// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.util;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.log.IThingLogPlugin;
import java.util.HashMap;
import java.util.Map;

/** The record of one Matter pairing attempt, written to the SDK log plugin when it ends. */
public enum RecordPairLog {
    INSTANCE;

    public long start;
    public String payloadString;
    public String deviceKind;
    public String multipleFabric;
    public long vendorBelong;
    public String vendorId;
    public String productId;
    public String token;
    public String underErrorCode;
    public String underErrorMsg;

    public void recordPairSuccessLog() {
        record("success", null, null);
    }

    public void recordPairFailLog(String errorCode, String errorMsg) {
        record("fail", errorCode, errorMsg);
    }

    private void record(String result, String errorCode, String errorMsg) {
        Map<String, Object> event = new HashMap<>();
        event.put("result", result);
        event.put("start", start);
        event.put("end", System.currentTimeMillis() / 1000);
        event.put("deviceKind", deviceKind);
        event.put("multipleFabric", multipleFabric);
        event.put("vendorBelong", vendorBelong);
        event.put("vid", vendorId);
        event.put("pid", productId);
        event.put("underErrorCode", underErrorCode);
        event.put("underErrorMsg", underErrorMsg);
        if (errorCode != null) {
            event.put("errorCode", errorCode);
            event.put("errorMsg", errorMsg);
        }
        L.i("thing_matter RecordPairLog", "pair " + event);
        IThingLogPlugin logPlugin = PluginManager.service(IThingLogPlugin.class);
        if (logPlugin != null) {
            logPlugin.event("matter_pair", event);
        }
        underErrorCode = null;
        underErrorMsg = null;
    }
}
