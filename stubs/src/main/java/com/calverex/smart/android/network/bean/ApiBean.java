// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.bean;

import com.calverex.smart.android.network.ThingApiParams;

import java.util.Map;

/** One API of a batch call: name, version and posted fields. */
public class ApiBean {
    private String api;
    private String v;
    private Map<String, Object> params;

    public ApiBean() {
    }

    public ApiBean(ThingApiParams params) {
        this.api = params.getApiName();
        this.v = params.getApiVersion();
        this.params = params.getPostData();
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
