/*
 * Resolves devices and groups through the scene service's extension service, which is located
 * once, lazily, through MicroServiceManager. It also derives local-online checks from those
 * lookups.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.scene.api.ISceneService
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

object DeviceUtil {

    val sceneService: ISceneService by lazy {
        MicroServiceManager.getInstance().findServiceByInterface<ISceneService>(ISceneService::class.java.name)
    }

    fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)
    }

    fun getGroupDevice(groupId:Long): GroupBean? {
        return sceneService.extService().getGroupDevice(groupId)
    }

    fun getGroupDevices(groupId: Long): MutableList<DeviceBean>? {
        return sceneService.extService().getGroupDevices(groupId)
    }

    fun isDeviceLocalOnline(device: DeviceBean): Boolean {
        // When the device's communicationId resolves to another device, that parent's local-online
        // flag decides the result instead of the device's own.
        val parentDevice = device.communicationId?.let { getDevice(it) }
        return if (parentDevice != null) parentDevice.isLocalOnline else device.isLocalOnline
    }

    fun isGroupDeviceLocalOnline(groupId: Long): Boolean {
        val list = getGroupDevices(groupId)
        // A missing or empty group counts as offline. Otherwise the first member that is not
        // locally online makes the whole group offline.
        if (list.isNullOrEmpty())
            return false
        list.forEach {
            if (!isDeviceLocalOnline(it))
                return false
        }
        return true
    }
}
