// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic.request;

import java.util.Map;
import java.util.concurrent.Executor;

/** One QUIC request: url, method, headers, body and the executor that runs its callbacks. */
public class ThingQuicRequest {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] requestData;
    private final Executor executor;

    ThingQuicRequest(String url, String method, Map<String, String> headers, byte[] requestData, Executor executor) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.requestData = requestData;
        this.executor = executor;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getRequestData() {
        return requestData;
    }

    public Executor getExecutor() {
        return executor;
    }
}
