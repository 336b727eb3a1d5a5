// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

/** A device that may join a group, and whether it is in it. */
public class GroupDeviceDetailBean {
    private final DeviceBean deviceBean;
    private final boolean checked;

    public GroupDeviceDetailBean(DeviceBean deviceBean, boolean checked) {
        this.deviceBean = deviceBean;
        this.checked = checked;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public boolean isChecked() {
        return checked;
    }
}
