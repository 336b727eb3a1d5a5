// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Set;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.OpenFabricInfo;

public interface IThingMatterFabricManager {
    boolean fabricExist(long gid);

    void initFabric(Context context, long gid, IThingDataCallback<OpenFabricInfo> callback);

    void getDevicesFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback);

    void loadDeviceFabricNodesFormStorage(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback);

    void notifyAccessControlList(String devId, IThingResultCallback<Boolean> callback);

    void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback);
}
