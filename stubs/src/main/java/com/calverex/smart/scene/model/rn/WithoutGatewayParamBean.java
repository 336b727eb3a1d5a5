// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.rn;

import java.util.List;

/** Parameters of a mesh remote-control group (a group without a gateway). */
public class WithoutGatewayParamBean {
    private String localId;
    private String devId;
    private String categoryCode;
    private List<String> codes;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }
}
