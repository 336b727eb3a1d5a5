// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.bean;

import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.List;

/** Devices of a home that are reached directly on the local network, with their products. */
public class ThingLocalDeviceListDataBean {
    private List<DeviceRespBeanEx> deviceList;
    private List<ProductBeanEx> productList;
    private List<ProductRefBean> productExtList;
    private List<ProductStandardConfig> productStandardConfigs;

    public List<DeviceRespBeanEx> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceRespBeanEx> deviceList) {
        this.deviceList = deviceList;
    }

    public List<ProductBeanEx> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBeanEx> productList) {
        this.productList = productList;
    }

    /** The product of the list with this id, or null. */
    public ProductBeanEx getProduct(String productId) {
        if (productList == null || productId == null) {
            return null;
        }
        for (ProductBeanEx product : productList) {
            if (productId.equals(product.getId())) {
                return product;
            }
        }
        return null;
    }

    public List<ProductRefBean> getProductExtList() {
        return productExtList;
    }

    public void setProductExtList(List<ProductRefBean> productExtList) {
        this.productExtList = productExtList;
    }

    public List<ProductStandardConfig> getProductStandardConfigs() {
        return productStandardConfigs;
    }

    public void setProductStandardConfigs(List<ProductStandardConfig> productStandardConfigs) {
        this.productStandardConfigs = productStandardConfigs;
    }
}
