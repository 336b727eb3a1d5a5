// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

/** Running scenes (cloud, gateway, LAN, mesh) and watching the devices they change. */
interface IExecuteService {
    fun onDestroy()
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?)
    fun executeSceneOnCloud(sceneId: String, callback: IResultCallback? = null)
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?)
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?)
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?)
    fun executeScene(normalScene: NormalScene, callback: IResultCallback?)
    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit)
    fun unRegisterDevListener(deviceId: String)
    fun registerGroupListener(groupId: Long, listener: (Long, String?) -> Unit)
    fun unRegisterGroupListener(groupId: Long)
    fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit)
    fun unRegisterMeshDevListener(meshId: String)
    fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit)
    fun unRegisterSigMeshDevListener(meshId: String)
    fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?)
    fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?)
    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?)
    fun registerDeviceMqttListener(callback: SceneChangeCallback)
    fun unRegisterDeviceMqttListener()
    fun batchExecuteDeviceDps(batchExecutionDpsList: List<BatchExecutionDps>, retryCount: Int)
    fun getStandardInfo(meshIds: List<String>, callback: IResultCallback?)
    fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?)
    fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?)
}
