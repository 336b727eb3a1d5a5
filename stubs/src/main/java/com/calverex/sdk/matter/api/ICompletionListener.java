// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

public interface ICompletionListener {
    void onCommissioningComplete(long nodeId, int errorCode);

    void onDeviceAttestationFailed(long devicePointer, long nodeId, int errorCode);

    void onError(String errorCode, String errorMessage);

    void onThreadNetworkEnable(long nodeId, String gwId);
}
