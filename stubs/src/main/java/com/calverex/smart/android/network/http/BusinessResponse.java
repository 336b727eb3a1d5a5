// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network.http;

/** The cloud's answer to one call: success flag, error code and message, and the raw result. */
public class BusinessResponse {
    private final boolean success;
    private final String errorCode;
    private final String errorMsg;
    private final Object result;

    public BusinessResponse(boolean success, String errorCode, String errorMsg, Object result) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getResult() {
        return result;
    }
}
