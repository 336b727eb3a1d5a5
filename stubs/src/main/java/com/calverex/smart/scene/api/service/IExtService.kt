// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

/** The scene service's view of the home's devices and groups. */
interface IExtService {
    fun getDevice(deviceId: String): DeviceBean?
    fun getGroupDevice(groupId: Long): GroupBean?
    fun getGroupDevices(groupId: Long): MutableList<DeviceBean>?
    fun onDestroy()
}
