// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device;

import com.calverex.smart.sdk.api.IResultCallback;
import java.util.List;

/** A gateway's scene functions: Zigbee standard scenes on its sub-devices, and local scenes. */
public interface IThingDevModel {
    void addZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback);

    void removeZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback);

    void localSceneExecute(String gid, String sid, IResultCallback callback);

    void localSceneExecuteNew(String sceneId, IResultCallback callback);

    void sceneExecuteMqtt(String sceneId, IResultCallback callback);
}
