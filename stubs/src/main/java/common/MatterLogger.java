// Stand-in for an outlined helper of the IoT SDK (absent from the tree, placeholder package): written from its callers, only the members they use.
package common;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;

/** Helpers of the SDK's Matter API caller: API parameter factories and a log line builder. */
public final class MatterLogger {
    private MatterLogger() {
    }

    public static ApiParams createApiParams(String apiName, String version, boolean sessionRequire) {
        ApiParams params = new ApiParams(apiName, version);
        params.setSessionRequire(sessionRequire);
        return params;
    }

    public static ApiParams createApiParamsWithGid(String apiName, String version, boolean sessionRequire, long gid) {
        ApiParams params = createApiParams(apiName, version, sessionRequire);
        params.setGid(gid);
        return params;
    }

    public static ApiParams createApiParamsWithPostData(String apiName, String version, boolean sessionRequire, String key, String value) {
        ApiParams params = createApiParams(apiName, version, sessionRequire);
        params.putPostData(key, value);
        return params;
    }

    /** Appends value to the builder and logs the line under tag. */
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        L.i(tag, builder.append(value).toString());
    }
}
