// Stand-in for an SDK helper absent from the tree (not served by any registry): ApiParams factories, written from the callers in the tree (SceneLinkageBusiness), only the members they use.
package apihelper;

import com.calverex.smart.android.base.ApiParams;

/** Builds the request parameters of the scene (linkage) API. */
public final class MatterLogger {
    private MatterLogger() {
    }

    /** A request with one posted value. */
    public static ApiParams createParams(String apiName, String version, String key, Object value) {
        ApiParams params = new ApiParams(apiName, version);
        params.putPostData(key, value);
        return params;
    }

    public static ApiParams createParams(String apiName, String version, boolean sessionRequire) {
        ApiParams params = new ApiParams(apiName, version);
        params.setSessionRequire(sessionRequire);
        return params;
    }

    /** A request about one home (gid). */
    public static ApiParams createParams(String apiName, String version, boolean sessionRequire, long gid) {
        ApiParams params = createParams(apiName, version, sessionRequire);
        params.setGid(gid);
        return params;
    }

    public static ApiParams createParams(String apiName, String version, boolean sessionRequire, String key, Object value) {
        ApiParams params = createParams(apiName, version, sessionRequire);
        params.putPostData(key, value);
        return params;
    }

    /** Posts two values: firstValue under firstKey, secondValue under secondKey. */
    public static void putPostData(Object firstValue, ApiParams params, String firstKey, String secondKey, Object secondValue) {
        params.putPostData(firstKey, firstValue);
        params.putPostData(secondKey, secondValue);
    }

    /** Posts two values: firstValue under firstKey, secondValue under secondKey. */
    public static void putPostData(ApiParams params, String firstKey, Object firstValue, Object secondValue, String secondKey) {
        params.putPostData(firstKey, firstValue);
        params.putPostData(secondKey, secondValue);
    }
}
