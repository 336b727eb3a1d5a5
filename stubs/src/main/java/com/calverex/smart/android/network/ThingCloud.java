// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud behind the SDK's API calls, held in memory for the life of the process: each API name
 * is answered by a handler that the SDK part serving it registers.
 */
public final class ThingCloud {
    public interface Api {
        /** The result object, or throws {@link CloudException} with the cloud's error code. */
        Object handle(ThingApiParams params) throws CloudException;
    }

    public static class CloudException extends Exception {
        private final String code;

        public CloudException(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private static final Map<String, Api> APIS = new ConcurrentHashMap<>();

    private ThingCloud() {
    }

    public static void register(String apiName, Api api) {
        APIS.put(apiName, api);
    }

    static BusinessResponse call(ThingApiParams params) {
        Api api = APIS.get(params.getApiName());
        if (api == null) {
            return new BusinessResponse(false, "API_NOT_FOUND", "No such API: " + params.getApiName(), null);
        }
        try {
            return new BusinessResponse(true, null, null, api.handle(params));
        } catch (CloudException e) {
            return new BusinessResponse(false, e.getCode(), e.getMessage(), null);
        }
    }
}
