// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo

/** Data for the actions a scene can take (push, SMS, phone call, light scenes, third-party services). */
interface IActionService {
    fun onDestroy()
    fun getMobileLeftTimes(callback: IResultCallback<ServiceLeftTime>?)
    fun getSMSLeftTimes(callback: IResultCallback<ServiceLeftTime>?)
    fun getMobileInfo(sceneId: String, callback: IResultCallback<VoiceServiceInfo>?)
    fun getSMSInfo(sceneId: String, callback: IResultCallback<SMSServiceInfo>?)
    fun getLinkShowLightScene(relationId: Long, callback: IResultCallback<ArrayList<LinkLightScene>>?)
    fun getAddServiceAll(callback: IResultCallback<MutableList<ServiceInfo>>?)
}
