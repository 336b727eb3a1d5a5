// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.hardware;

public interface IThingHardwareResultCallback {
    void onSuccess(boolean isExpire, byte[] result);

    void onError(String errorCode, String errorMsg);
}
