// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

import java.util.List;

/** The quick-switch data points of a product. */
public class ShortCutBean {
    private List<Object> switchDps;
    private Integer switchDp;

    public List<Object> getSwitchDps() {
        return switchDps;
    }

    public void setSwitchDps(List<Object> switchDps) {
        this.switchDps = switchDps;
    }

    public Integer getSwitchDp() {
        return switchDp;
    }

    public void setSwitchDp(Integer switchDp) {
        this.switchDp = switchDp;
    }
}
