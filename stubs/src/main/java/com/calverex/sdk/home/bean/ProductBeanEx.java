// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.bean;

import com.calverex.smart.sdk.bean.ProductBean;

/** A product as a directly connected device reports it. */
public class ProductBeanEx extends ProductBean {
    private String schemaId;

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }
}
