// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.bean.BeaconMeshBean;

import java.util.List;

/** BLE services of the SDK. */
public interface IThingBlePlugin {
    BeaconManager getThingBeaconManager();

    interface BeaconManager {
        void updateBeaconMesh(List<BeaconMeshBean> beacons);
    }
}
