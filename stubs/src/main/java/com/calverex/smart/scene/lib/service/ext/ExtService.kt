// Stand-in for the IoT SDK's scene service parts absent from the tree (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.lib.service.ext

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.scene.api.service.IExtService
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

/** Devices come from the SDK's device data, groups from its group cache. */
object ExtService : IExtService {
    override fun getDevice(deviceId: String): DeviceBean? = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)

    override fun getGroupDevice(groupId: Long): GroupBean? =
        PluginManager.service(IThingGroupPlugin::class.java).groupCacheInstance.getGroupBean(groupId)

    override fun getGroupDevices(groupId: Long): MutableList<DeviceBean>? =
        PluginManager.service(IThingGroupPlugin::class.java).groupCacheInstance.getDeviceBeanList(groupId)?.toMutableList()

    override fun onDestroy() {
    }
}
