// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Builds a {@link ThingQuicRequest}; the SDK's HTTP layer, which fills it, is not in the tree. */
public class ThingQuicRequestBuilder {
    private ThingQuicRequestBuilder() {
    }

    public static class Builder {
        private String url;
        private final String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] requestData;
        private Executor executor;

        public ThingQuicRequest build() {
            return new ThingQuicRequest(url, method, headers, requestData, executor);
        }
    }
}
