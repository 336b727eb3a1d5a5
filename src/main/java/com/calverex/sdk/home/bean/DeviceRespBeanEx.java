/*
 * Extends the device response bean with a secret key, hotspot name, schema id and factory-reset
 * flag, and copies them into a metadata map through updateMeta. The secKey getter and setter
 * override the parent's, so reads and writes of the key through the parent type use this class's
 * own field.
 */
package com.calverex.sdk.home.bean;

import com.calverex.smart.interior.device.bean.DeviceRespBean;

import java.util.Map;

public class DeviceRespBeanEx extends DeviceRespBean {

    public String secKey;

    public String hotspotName;

    public String schemaId;

    public boolean resetFactory;

    public String getHotspotName() {
        return hotspotName;
    }

    public String getSchemaId() {
        return schemaId;
    }

    @Override
    public String getSecKey() {
        return secKey;
    }

    public boolean isResetFactory() {
        return resetFactory;
    }

    public void setHotspotName(String hotspotName) {
        this.hotspotName = hotspotName;
    }

    public void setResetFactory(boolean resetFactory) {
        this.resetFactory = resetFactory;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    @Override
    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }

    /**
     * Writes into the caller's map. schemaId prefers this bean's own value and otherwise falls
     * back to the product found by getProductId() in the list data bean. When neither exists, no
     * schemaId key is added at all.
     */
    public void updateMeta(Map<String, Object> meta, ThingLocalDeviceListDataBean bean) {
        meta.put("isSupportDirectlyDevice", true);
        meta.put("hotspotName", this.hotspotName);
        if (null == this.schemaId) {
            ProductBeanEx productBeanEx = bean.getProduct(getProductId());

            if (null != productBeanEx) {
                meta.put("schemaId", productBeanEx.getSchemaId());
            }
        } else {
            meta.put("schemaId", this.schemaId);
        }
        meta.put("secKey", this.secKey);
        meta.put("resetFactory", this.resetFactory);
    }
}
