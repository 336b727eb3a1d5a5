// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;

/** BLE mesh networks of the SDK. */
public interface IThingBlueMeshPlugin {
    MeshCache getMeshInstance();

    SigMeshCache getSigMeshInstance();

    interface MeshCache {
        void updateBuleMesh(List<BlueMeshBean> meshes);
    }

    interface SigMeshCache {
        void updateSigMesh(List<SigMeshBean> meshes);
    }

    // Used by the scene helpers (smart.scene.lib.util.DeviceUtil).
    IThingBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    IThingBlueMeshDevice newSigMeshDeviceInstance(String meshId);
}
