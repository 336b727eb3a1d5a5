// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.http;

/** The outcome of one cloud call: success or an error code and message, with its timings. */
public class BusinessResponse {
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private String result;
    private long t;
    private long apiRequestTime;
    private long apiResopnseTime;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** The result as JSON text. */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /** Server time of the answer, in milliseconds. */
    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public long getApiRequestTime() {
        return apiRequestTime;
    }

    public void setApiRequestTime(long apiRequestTime) {
        this.apiRequestTime = apiRequestTime;
    }

    public long getApiResopnseTime() {
        return apiResopnseTime;
    }

    public void setApiResopnseTime(long apiResopnseTime) {
        this.apiResopnseTime = apiResopnseTime;
    }

    @Override
    public String toString() {
        return "BusinessResponse{success=" + success + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
