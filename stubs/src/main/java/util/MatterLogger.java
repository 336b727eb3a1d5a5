// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as util.MatterLogger): written from the tree's calls, only the members they use.
package util;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;

/** Parameter factory and log lines of the SDK. */
public class MatterLogger {
    private MatterLogger() {
    }

    /** The parameters of a cloud call that may need the session. */
    public static ApiParams c(String api, String version, boolean sessionRequire) {
        ApiParams params = new ApiParams(api, version);
        params.setSessionRequire(sessionRequire);
        return params;
    }

    public static void log(String prefix, Object value, String tag) {
        L.i(tag, prefix + value);
    }

    public static void logProgress(String prefix, int progress, String tag) {
        L.d(tag, prefix + progress);
    }
}
