// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import java.util.Map;
import com.calverex.smart.android.device.bean.SchemaBean;

/** A product of the cloud: its id and its data point schema. */
public class ProductBean {
    private String id;
    private SchemaInfo schemaInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public void setSchemaInfo(SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    /** Data points by dp id. */
    public static class SchemaInfo {
        private Map<String, SchemaBean> schemaMap;

        public Map<String, SchemaBean> getSchemaMap() {
            return schemaMap;
        }

        public void setSchemaMap(Map<String, SchemaBean> schemaMap) {
            this.schemaMap = schemaMap;
        }
    }
}
