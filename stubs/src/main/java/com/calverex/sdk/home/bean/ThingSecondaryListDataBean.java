// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;

/** The second batch of a home detail: product extras, device business properties and relations. */
public class ThingSecondaryListDataBean {
    private List<ProductRefBean> productRefBeans;
    private List<DeviceBizPropBean> deviceBizPropBeans;
    private List<ProductStandardConfig> productStandardConfigs;
    private String relation;

    public List<ProductRefBean> getProductRefBeans() {
        return productRefBeans;
    }

    public void setProductRefBeans(List<ProductRefBean> productRefBeans) {
        this.productRefBeans = productRefBeans;
    }

    public void addProductRef(List<ProductRefBean> refs) {
        if (refs == null || refs.isEmpty()) {
            return;
        }
        ArrayList<ProductRefBean> all = productRefBeans == null ? new ArrayList<>() : new ArrayList<>(productRefBeans);
        all.addAll(refs);
        productRefBeans = all;
    }

    public List<DeviceBizPropBean> getDeviceBizPropBeans() {
        return deviceBizPropBeans;
    }

    public void setDeviceBizPropBeans(List<DeviceBizPropBean> deviceBizPropBeans) {
        this.deviceBizPropBeans = deviceBizPropBeans;
    }

    public List<ProductStandardConfig> getProductStandardConfigs() {
        return productStandardConfigs;
    }

    public void setProductStandardConfigs(List<ProductStandardConfig> productStandardConfigs) {
        this.productStandardConfigs = productStandardConfigs;
    }

    public void addProductConfig(List<ProductStandardConfig> configs) {
        if (configs == null || configs.isEmpty()) {
            return;
        }
        ArrayList<ProductStandardConfig> all = productStandardConfigs == null
                ? new ArrayList<>() : new ArrayList<>(productStandardConfigs);
        all.addAll(configs);
        productStandardConfigs = all;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
