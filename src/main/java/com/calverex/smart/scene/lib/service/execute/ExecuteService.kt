/*
 * Runs scenes and device commands for the scene layer as one shared object, and relays
 * MQ_401_SmartEnableUpdate messages to a SceneChangeCallback. executeScene picks one path per
 * scene: the local-online gateway, MQTT through that gateway, or the cloud request sent through
 * SceneBusiness. Most device, group and mesh operations pass straight to DeviceUtil.
 * registerDeviceMqttListener must run before messages reach dispatchSceneChange, and
 * unRegisterDeviceMqttListener removes that same listener instance.
 */
package com.calverex.smart.scene.lib.service.execute

import android.annotation.SuppressLint

import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

@SuppressLint("ThingCheckDestroy")
object ExecuteService : IExecuteService {
    /**
     * One SceneBusiness instance serves every cloud request made through this object, both scene
     * execution and standard info.
     */
    private val executeBusiness = SceneBusiness()
    /**
     * This is kept so that unregistering removes the exact listener instance that was registered,
     * and it is created lazily by registerDeviceMqttListener.
     */
    private var mqttCallback: IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate>? = null

    /**
     * 通道消息过来的数据，进行分类。
     */
    fun dispatchSceneChange(callback: SceneChangeCallback, bean: MQ_401_SmartEnableUpdate?) {

        // Nothing happens when the bean or its smartData is null, and otherwise both type and
        // ruleId must be present.
        bean?.smartData?.run {
            val type = getString("type")
            val ruleId = getString("ruleId")
            if (null == ruleId || null == type) return
            // The type picks the callback method: for example, type update-simple with ruleId r1
            // calls onUpdateScene(r1), and any type not listed is ignored.
            when(type) {
                "add-simple" -> callback.onAddScene(ruleId)
                "update-simple" -> callback.onUpdateScene(ruleId)
                "delete-simple" -> callback.onDeleteScene(ruleId)
                "enable" -> callback.onEnableScene(ruleId)
                "disable" -> callback.onDisableScene(ruleId)
                else -> {}
            }
        }
    }

    override fun onDestroy() {

    }

    /**
     * Expression-bodied overrides like this one forward their arguments unchanged to DeviceUtil
     * and return whatever it returns.
     */
    override fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) =
        DeviceUtil.publishDps(deviceId, dps, callback)

    override fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?) {
        // The listener keeps sceneId so that its log lines name the scene.
        executeBusiness.executeScene(sceneId, ExecuteSceneOnCloudListener(sceneId, callback))
    }

    override fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) =
        DeviceUtil.executeLocalScene(gatewayId, gid, sid, callback)

    override fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) =
        DeviceUtil.executeSceneMqtt(gatewayId, sceneId, callback)

    override fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) =
        DeviceUtil.executeLocalSceneNew(gatewayId, sceneId, callback)

    /**
     * Only the first action decides the path, and only for scenes marked isNewLocalScene with a
     * non-empty action list. For example, if the first action targets device d1 whose
     * communicationId is g1 and g1 resolves to a device, then a local-online g1 runs
     * executeLocalSceneNew(g1, id) and an offline one runs executeSceneMqtt(g1, id). If d1's
     * communicationId is empty or equals d1, or if g1 is unknown, the scene goes to the cloud.
     */
    override fun executeScene(normalScene: NormalScene, callback: IResultCallback?) {
        var isLocalScene = false
        val actions = normalScene.actions
        // 本地场景执行成功后，设置 isLocalScene == true，不再走云端。
        if (!actions.isNullOrEmpty() && normalScene.isNewLocalScene) {
            val action = normalScene.actions?.get(0)
            val dev = action?.let { DeviceUtil.getDevice(it.entityId) }
            // 是否是网关下的设备
            if (dev != null && !dev.communicationId.isNullOrEmpty() && dev.communicationId != dev.devId) {
                val gw = DeviceUtil.getDevice(dev.communicationId)
                if (gw != null) { //暂时认为网关的localOnline才有效
                    val gId = gw.devId
                    if (gw.isLocalOnline) { // local online
                        executeLocalSceneNew(gId, normalScene.id, callback)
                    } else { //all offline use mqtt
                        executeSceneMqtt(gId, normalScene.id, callback)
                    }
                    // This flag is set for both the local and the MQTT path, so the cloud is
                    // skipped once a gateway is found, whichever way it is reached.
                    isLocalScene = true
                }
            }
        }
        // Exactly one of the three execution calls is made for each scene.
        if (!isLocalScene) {
            //如果本地没有在线的网关，就走原来的流程，
            executeSceneOnCloud(normalScene.id, callback)
        }
    }

    override fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) =
        DeviceUtil.registerDeviceListener(deviceId, listener)

    override fun unRegisterDevListener(deviceId: String) = DeviceUtil.unRegisterDevListener(deviceId)
    override fun registerGroupListener(
        groupId: Long,
        listener: (Long, String?) -> Unit,
    ) = DeviceUtil.registerGroupDeviceListener(groupId, listener)

    override fun unRegisterGroupListener(groupId: Long) = DeviceUtil.unRegisterGroupListener(groupId)

    override fun registerMeshDeviceListener(
        meshId: String,
        listener: (String?, String?) -> Unit,
    ) = DeviceUtil.registerMeshDeviceListener(meshId, listener)

    override fun unRegisterMeshDevListener(meshId: String) =
        DeviceUtil.unRegisterMeshDevListener(meshId)

    override fun registerSigMeshDeviceListener(
        meshId: String,
        listener: (String?, String?) -> Unit,
    ) = DeviceUtil.registerSigMeshDeviceListener(meshId, listener)

    override fun unRegisterSigMeshDevListener(meshId: String) =
        DeviceUtil.unRegisterSigMeshDevListener(meshId)

    override fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) =
        DeviceUtil.meshDevicePublishDps(meshId, nodeId, pcc, dps, callback)

    override fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) =
        DeviceUtil.meshGroupPublishDps(meshId, localId, category, dps, callback)

    override fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) =
        DeviceUtil.groupPublishDps(groupId, dps, callback)

    /**
     * The listener is built only on the first call and captures the SceneChangeCallback given at
     * that time. Later calls register that same instance again, so a different callback passed
     * later is not used.
     */
    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        if (mqttCallback == null) {
            mqttCallback = IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate> { bean ->
                dispatchSceneChange(callback, bean)
            }
        }
        mqttCallback?.run {
            DeviceUtil.registerDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, this)
        }

    }

    override fun unRegisterDeviceMqttListener() {
        // mqttCallback is left set, so a later register call reuses it, and nothing happens if
        // register was never called.
        mqttCallback?.run {
            DeviceUtil.unRegisterDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, this)
        }
    }

    override fun batchExecuteDeviceDps(batchExecutionDpsList: List<BatchExecutionDps>, retryCount: Int) = DeviceUtil.batchExecuteDeviceDps(batchExecutionDpsList, retryCount)
    /**
     * The SDK callback receives no data, only success or the error passed on by
     * ExecuteGetStandardInfoListener.
     */
    override fun getStandardInfo(meshIds: List<String>, callback: IResultCallback?) {
        executeBusiness.getStandardInfo(
            meshIds,
            ExecuteGetStandardInfoListener(callback)
        )
    }


    override fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) =
        DeviceUtil.sigMeshDevicePublishDps(meshId, nodeId, pcc, dps, callback)

    override fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) =
        DeviceUtil.sigMeshGroupPublishDps(meshId, localId, category, dps, callback)
}
