// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.config;

import java.util.List;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.android.config.bean.ConfigErrorRespBean;

public interface ICheckDevActiveStatusByTokenListener {
    void onFind(List<GwDevResp> devResp);

    void onDevOnline(GwDevResp devResp);

    void onFindErrorList(List<ConfigErrorRespBean> errorList);
}
