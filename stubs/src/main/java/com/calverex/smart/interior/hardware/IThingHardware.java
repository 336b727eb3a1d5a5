// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.hardware;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingHardware {
    HgwBean getDevId(String devId);

    void putHgwBean(String gwId, HgwBean bean);

    void normalControl(ThingLocalNormalControlBean bean, IResultCallback callback);
}
