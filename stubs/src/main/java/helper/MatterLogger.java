// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as helper.MatterLogger): written from the tree's calls, only the members they use.
package helper;

import com.calverex.smart.android.base.ApiParams;

/** Builds the parameters of the home's cloud calls. */
public class MatterLogger {
    private MatterLogger() {
    }

    public static ApiParams createParamsWithSession(String api, String version, boolean sessionRequire) {
        ApiParams params = new ApiParams(api, version);
        params.setSessionRequire(sessionRequire);
        return params;
    }

    public static ApiParams buildApiParams(String api, String version, boolean sessionRequire) {
        return createParamsWithSession(api, version, sessionRequire);
    }

    public static ApiParams createParamsWithExtra(String api, String version, boolean sessionRequire, String key, Object value) {
        ApiParams params = createParamsWithSession(api, version, sessionRequire);
        params.putPostData(key, value);
        return params;
    }

    public static ApiParams buildApiParamsWithData(String api, String version, boolean sessionRequire, String key, Object value) {
        return createParamsWithExtra(api, version, sessionRequire, key, value);
    }

    public static ApiParams createParams(String api, String version, String key, Object value) {
        ApiParams params = new ApiParams(api, version);
        params.putPostData(key, value);
        return params;
    }

    /** Posts the id under idKey and the value under key. */
    public static void putGroupParams(long id, ApiParams params, String idKey, String key, Object value) {
        params.putPostData(idKey, id);
        params.putPostData(key, value);
    }

    public static void putIdAndName(long id, ApiParams params, String idKey, String nameKey, String name) {
        putGroupParams(id, params, idKey, nameKey, name);
    }

    public static void putRoleParams(ApiParams params, String accountKey, String account, int role, String roleKey) {
        params.putPostData(accountKey, account);
        params.putPostData(roleKey, role);
    }
}
