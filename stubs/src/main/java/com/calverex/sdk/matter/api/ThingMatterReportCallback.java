// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

public interface ThingMatterReportCallback {
    void onDpReport(String scopedNodeId, String dps);

    void onStatusReport(String devId, boolean onLine);

    void onError(int error, String errorMessage);
}
