// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

import java.util.ArrayList;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;

public interface IMatterModel {
    void getPKFileUrlInfo(String productId, String fileType, String version, IThingDataCallback<ArrayList<ProductCloudFileBean>> callback);
}
