// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.sdk.bean.BeaconMeshBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's BLE services: the beacon networks of the homes, by mesh id. */
@ThingComponentsService(IThingBlePlugin.class)
public class ThingBlePlugin implements IThingBlePlugin, IThingBlePlugin.BeaconManager {
    private final Map<String, BeaconMeshBean> beacons = new ConcurrentHashMap<>();

    @Override
    public BeaconManager getThingBeaconManager() {
        return this;
    }

    @Override
    public void updateBeaconMesh(List<BeaconMeshBean> list) {
        for (BeaconMeshBean beacon : list) {
            beacons.put(beacon.getMeshId(), beacon);
        }
    }
}
