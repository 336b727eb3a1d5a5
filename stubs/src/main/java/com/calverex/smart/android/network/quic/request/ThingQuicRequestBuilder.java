// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Builds a {@link ThingQuicRequest}. */
public class ThingQuicRequestBuilder {
    private ThingQuicRequestBuilder() {
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] requestData;
        private Executor executor;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder requestData(byte[] requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public ThingQuicRequest build() {
            return new ThingQuicRequest(url, method, headers, requestData, executor);
        }
    }
}
