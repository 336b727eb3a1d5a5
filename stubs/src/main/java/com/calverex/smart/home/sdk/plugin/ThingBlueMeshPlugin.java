// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.interior.device.DeviceSceneChannels;

/** The SDK's BLE mesh networks (classic and SIG), by mesh id. */
@ThingComponentsService(IThingBlueMeshPlugin.class)
public class ThingBlueMeshPlugin implements IThingBlueMeshPlugin, IThingBlueMeshPlugin.MeshCache,
        IThingBlueMeshPlugin.SigMeshCache {
    private final Map<String, BlueMeshBean> meshes = new ConcurrentHashMap<>();
    private final Map<String, SigMeshBean> sigMeshes = new ConcurrentHashMap<>();

    @Override
    public MeshCache getMeshInstance() {
        return this;
    }

    @Override
    public SigMeshCache getSigMeshInstance() {
        return this;
    }

    @Override
    public void updateBuleMesh(List<BlueMeshBean> list) {
        for (BlueMeshBean mesh : list) {
            meshes.put(mesh.getMeshId(), mesh);
        }
    }

    @Override
    public void updateSigMesh(List<SigMeshBean> list) {
        for (SigMeshBean mesh : list) {
            sigMeshes.put(mesh.getMeshId(), mesh);
        }
    }

    @Override
    public IThingBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        // The stub keeps no mesh devices, so every publish or multicast on the returned device
        // fails, and the mesh id only appears in the error text.
        return DeviceSceneChannels.meshDevice(meshId);
    }

    @Override
    public IThingBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return DeviceSceneChannels.meshDevice(meshId);
    }
}
