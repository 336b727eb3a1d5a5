/*
 * Wraps the device, group and mesh SDK plugins in one singleton that scene code calls to send
 * datapoints, run or set up gateway and mesh scenes, read cached device state, and subscribe to
 * updates. The plugins are looked up from PluginManager on first use. Most send methods build a
 * fresh SDK instance for each call, log the result, and then pass it on to an optional callback.
 * Listener registration holds state: device, group and mesh instances are cached in maps keyed by
 * id, so that a later unregister reaches the same instance. The gateway MQTT listener is kept in a
 * single field, so at most one is active at a time.
 */
package com.calverex.smart.scene.lib.util

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.os.ThingOSMesh
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.bean.DevSceneDataBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.enums.ModeEnum
import com.calverex.smart.interior.api.IThingBlueMeshPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_205_AddZigbeeSceneBean
import com.calverex.smart.scene.api.util.DevGroupUtil
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.ThingBaseSdk
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IGroupListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingGroup
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener
import com.calverex.smart.sdk.bean.BatchExecutionDps
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import java.nio.ByteBuffer

object DeviceUtil {

    const val TAG = "DeviceUtil"

    /**
     * Resolved from PluginManager on first access and reused afterwards; the group and mesh
     * plugins below follow the same pattern.
     */
    private val devicePlugin: IThingDevicePlugin by lazy { PluginManager.service(IThingDevicePlugin::class.java) }

    private val groupDevicePlugin: IThingGroupPlugin by lazy { PluginManager.service(IThingGroupPlugin::class.java) }

    private val meshPlugin: IThingBlueMeshPlugin by lazy { PluginManager.service(IThingBlueMeshPlugin::class.java) }

    /**
     * Holds the only active gateway scene-result listener; registerGwMqttListener and
     * unRegisterGwMqttListener are the only methods that change it.
     */
    private var gwMqttCallBack: IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean>? = null

    /**
     * Caches the mesh instance per meshId so unRegisterMeshDevListener can release the same
     * instance that registerMeshDevListener registered on. The publish methods do not use this
     * cache.
     */
    private val meshDevListenerInstanceMap = mutableMapOf<String, IThingBlueMeshDevice>()

    /**
     * Kept apart from the mesh map because these instances come from newSigMeshDeviceInstance, so
     * one meshId can have an entry in each map.
     */
    private val sigMeshDevListenerInstanceMap = mutableMapOf<String, IThingBlueMeshDevice>()

    /**
     * Caches the instance per devId; the entry stays until unRegisterDevListener removes it, even
     * after several registrations.
     */
    private val devListenerInstanceMap = mutableMapOf<String, IThingDevice>()

    private val groupListenerInstanceMap = mutableMapOf<Long, IThingGroup>()

    // 直连设备 cid 为空，否则以 nodeId 作为 cid，通过 communicationId 下发
    private fun getDevPublish(devId: String): Pair<String?, String?> {
        // An unknown device falls back to (devId, devId), so the device id itself is used as both
        // topic and cid. Example: a sub-device "d1" with communicationId "gw1" and nodeId "n1"
        // yields ("gw1", "n1").
        val device = getDevice(devId) ?: return Pair(devId, devId)
        val communicationId = device.communicationId
        val cid = if (TextUtils.equals(devId, communicationId)) "" else device.nodeId
        return Pair(communicationId, cid)
    }

    /**
     * Asks the gateway named by sidGid.gwId to bind the given cids to the gid/sid pair. The result
     * is only logged; callers that need the outcome use the listener from registerGwMqttListener.
     */
    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        L.i("HHHHH", "cid:" + cids + ":ActionAddgid:" + sidGid.gid + "sid:" + sidGid.sid);
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), sidGid.gwId)
            .addZigBeeScene(cids, sidGid.gid, sidGid.sid, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "addGidSid",
                        "gid: " + sidGid.gid + ", sid: " + sidGid.sid + ". code:" + code
                                + " error:" + error
                    )
                }

                override fun onSuccess() {
                    L.i(
                        "addGidSid",
                        "gid: " + sidGid.gid + ", sid: " + sidGid.sid + ". success"
                    )
                }
            })
    }

    /**
     * If the plugin returns no batch manager, the call silently does nothing.
     */
    fun batchExecuteDeviceDps(batchExecutionDpsList: List<BatchExecutionDps>, retryCount: Int) {
        val manager = devicePlugin.getBatchExecutionManager()
        manager?.startBatchExecution(batchExecutionDpsList, retryCount)
    }

    /**
     * Mirror of addGidSid that removes the gid/sid binding from the cids; the outcome is likewise
     * only logged.
     */
    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        L.i("HHHHH", "cid:" + cids + ":ActionCleargid:" + sidGid.gid + "sid:" + sidGid.sid);
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), sidGid.gwId)
            .removeZigBeeScene(
                cids, sidGid.gid, sidGid.sid,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.e(
                            "clearGidSid",
                            "gid: " + sidGid.gid + ", sid: " + sidGid.sid + ". code:" + code
                                    + " error:" + error
                        )
                    }

                    override fun onSuccess() {
                        L.i(
                            "clearGidSid",
                            "gid: " + sidGid.gid + ", sid: " + sidGid.sid + ". success"
                        )
                    }
                })
    }

    /**
     * Sends the action's datapoints as a raw MQTT message rather than through publishDps,
     * addressed with the topic and cid worked out by getDevPublish.
     */
    fun executeDeviceDp(action: SceneAction) {
        val devId: String = action.entityId
        val pair = getDevPublish(devId)

        // 做相应的dp点拼装操作
        val maps = hashMapOf<String, Any?>(
            "ctype" to 3,
            "cid" to pair.second,
            "dps" to action.executorProperty,
        )
        // The first element of the pair is used as the MQTT topic and the second as the cid inside
        // the payload.
        L.d("executeDeviceDp", "topic: ${pair.first}, localId: ${pair.second}")
        // When no MQTT channel instance is available, nothing is sent and no callback fires.
        devicePlugin.getMqttChannelInstance()?.sendDeviceMqttMessage(
            pair.first, maps, 5, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "executeDeviceDp sendDeviceMqttMessage",
                        "devId: $devId, code:$code error:$error"
                    )
                }

                override fun onSuccess() {
                    L.i(
                        "executeDeviceDp sendDeviceMqttMessage",
                        "devId: $devId, success"
                    )
                }
            }
        )
    }

    // 执行本地场景
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        // Runs a scene stored on the gateway, identified by the gid/sid pair. The result is logged
        // and then forwarded to the callback when one is given.
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId)
            .localSceneExecute(gid, sid, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "zigbeeScene publish",
                        "gwId: $gatewayId, gid: $gid, sid: $sid. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "zigbeeScene publish",
                        "gwId: $gatewayId, gid: $gid, sid: $sid. success"
                    )
                    callback?.onSuccess()
                }
            })
    }

    // 执行local场景
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        // Same flow as executeLocalScene, but the gateway scene is addressed by one sceneId
        // instead of a gid/sid pair.
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId)
            .localSceneExecuteNew(sceneId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "localSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "localSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. success"
                    )
                    callback?.onSuccess()
                }
            })
    }

    // 通过mqtt执行场景
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        // Same shape as executeLocalSceneNew, but it calls the model's sceneExecuteMqtt.
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId)
            .sceneExecuteMqtt(sceneId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "mqttSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "mqttSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. success"
                    )
                    callback?.onSuccess()
                }
            })
    }

    /**
     * Reads from the device cache of the SDK; it returns null for ids the cache does not know, and
     * the callers below treat null as "no data".
     */
    fun getDevice(deviceId: String): DeviceBean? = devicePlugin.thingSmartDeviceInstance.getDev(deviceId)

    fun getDeviceCommunication(deviceId: String): String? {
        return getDevice(deviceId)?.communicationId
    }

    fun getDeviceNodeId(deviceId: String): String? {
        return getDevice(deviceId)?.nodeId
    }

    /**
     * Both group lookups read the group cache and may return null for an unknown groupId.
     */
    fun getGroupDevice(groupId: Long): GroupBean? = groupDevicePlugin.groupCacheInstance.getGroupBean(groupId)

    fun getGroupDevices(groupId: Long): List<DeviceBean>? = groupDevicePlugin.groupCacheInstance.getDeviceBeanList(groupId)

    /**
     * Only actions whose executor is "deviceGroupDpIssue" are treated as group actions; for every
     * other action the result is false without any lookup.
     */
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean {
        var result = false
        if (action.actionExecutor == "deviceGroupDpIssue") {
            // entityId must be a decimal number here; a non-numeric id makes toLong throw.
            val devs = getGroupDevices(action.entityId.toLong())
            if (devs.isNullOrEmpty()) {
                return result
            }
            // Stops at the first member whose devId matches, so a duplicate member does not change
            // the result.
            devs.forEach {
                if (it.devId == deviceId) {
                    result = true
                    return result
                }
            }
        }
        return result
    }

    /**
     * Creates a new group instance for each call and publishes the JSON dps string to the whole
     * group.
     */
    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        groupDevicePlugin.newGroupInstance(groupId).publishDps(dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("commonGroupDevice publish", "groupId: $groupId, code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("commonGroupDevice publish", "groupId: $groupId, success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * Returns true as soon as any one cached datapoint equals the requested value, not only when
     * all of them match. Example: cached {"1":true,"2":10} and requested {"1":true,"2":20} give
     * true because of key "1". A missing device or empty maps give false.
     */
    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean {
        val remoteDps = getDevice(devId)?.dps
        if (remoteDps != null) {
            remoteDps.forEach { (k, v) ->
                if (executorProperty.containsKey(k) && v == executorProperty[k]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true if any requested key has a schema entry whose mode equals ModeEnum.WR.type.
     * Keys without a schema entry are ignored, and a device with no schema map gives false.
     */
    fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean {
        val schemaMaps = getDevice(devId)?.schemaMap
        if (schemaMaps != null) {
            for ((k, v) in schemaMaps) {
                if (executorProperty.containsKey(k)
                    && TextUtils.equals(v.mode, ModeEnum.WR.type)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends to a single node of a mesh network through a fresh instance from
     * newBlueMeshDeviceInstance; pcc and dps are passed through unchanged.
     */
    fun meshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        meshPlugin.newBlueMeshDeviceInstance(meshId)
            .publishDps(nodeId, pcc, dps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e("meshDevice publish", "code:$code error:$error")
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i("meshDevice publish", "success")
                    callback?.onSuccess()
                }
            })
    }

    /**
     * Multicasts to the mesh group addressed by localId and category, rather than to a single
     * nodeId as meshDevicePublishDps does.
     */
    fun meshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        meshPlugin.newBlueMeshDeviceInstance(meshId)
            .multicastDps(localId, category, dps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e("meshGroupDevice publish", "code:$code error:$error")
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i("meshGroupDevice publish", "success")
                    callback?.onSuccess()
                }
            })
    }

    /**
     * Writes or clears scene data for button btnId on a sig-mesh device. The mesh is always taken
     * from DevGroupUtil.getGroupBeanMeshId(), not from a parameter, so the caller must make sure
     * that mesh is the right one.
     */
    fun operateSceneUnderSigmesh(
        btnId: Int,
        localId: String,
        type: OperateDevActionType,
        dps: String? = null,
        nodeId: String? = null,
        nodeIdList: List<String>? = null,
        callback: com.calverex.smart.scene.api.IResultCallback<Unit>,
    ) {
        val devSceneDataBean = DevSceneDataBean()
        // ACTION_WRITE maps to 0; every other value, which today is only ACTION_CLEAR, maps to 2.
        devSceneDataBean.type =
            if (type == OperateDevActionType.ACTION_WRITE) 0 else 2//写，清除
        devSceneDataBean.sceneId = btnId
        devSceneDataBean.localId = localId
        devSceneDataBean.dps = dps
        devSceneDataBean.nodeId = nodeId
        devSceneDataBean.nodeIdList = nodeIdList
        ThingOSMesh.getSigMeshControl(DevGroupUtil.getGroupBeanMeshId())
            .startSceneDataTransfer(devSceneDataBean, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e("operateSceneUnderSigMesh startSceneDataTransfer", "code:$code error:$error")
                    callback.onError(code, error)
                }

                override fun onSuccess() {
                    L.i("operateSceneUnderSigMesh startSceneDataTransfer", "success")
                    callback.onSuccess(Unit)
                }
            })
    }

    /**
     * Builds a 7-byte local pass-through frame for the device's mesh node and sends it. If devId
     * is not in the device cache, nothing is sent and the callback is never called.
     */
    fun passThroughByLocal(localId: String, sceneId: Int, btnId: String, devId: String, action: Int, callback: com.calverex.smart.scene.api.IResultCallback<Unit>) {
        getDevice(devId)?.let {
            val meshId = it.meshId
            val nodeId = it.nodeId

            //局域网透传
            val buffer = ByteBuffer.allocate(7)
            // The frame starts with these two fixed bytes, which take the first 2 of the 7
            // allocated slots.
            buffer.put(0x08.toByte())
            buffer.put(0x05.toByte())
            // localId must begin with at least four hex characters; the first two pairs become two
            // bytes, e.g. "1A2B" gives 0x1A, 0x2B. A shorter or non-hex id throws.
            val ids = byteArrayOf(localId.substring(0, 2).toInt(16).toByte(), localId.substring(2, 4).toInt(16).toByte())
            buffer.put(ids)

            // Only the low 8 bits of sceneId are kept, e.g. 300 becomes 44.
            buffer.put(sceneId.toByte())
            // btnId is a String, so toByte parses it as a decimal number and throws if it is not
            // numeric or lies outside -128..127.
            buffer.put(btnId.toByte())
            buffer.put(action.toByte())

            // Sends the frame to the node through ThingOSMesh using the fixed arguments shown.
            // buffer.array() returns the whole 7-byte backing array, which is completely filled at
            // this point.
            ThingOSMesh.service().passThroughByLocal(
                meshId, nodeId, 131072004, 208, buffer.array(),
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.e("passThroughByLocal", "code:$code error:$error")
                        callback.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.i("passThroughByLocal", "success")
                        callback.onSuccess(Unit)
                    }
                })
        }
    }

    /**
     * Creates a new device instance for each call instead of reusing the listener cache, publishes
     * the JSON dps string, and forwards the result.
     */
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        devicePlugin.newDeviceInstance(deviceId).publishDps(dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("commonDevice publish", "devId: $deviceId, code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("commonDevice publish", "devId: $deviceId, success")
                callback?.onSuccess()
            }
        })
    }

    //注册设备 dp 刷新监听

    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) {
        //专门判断是否有缓存，有就复用，没有才新建
        val value = devListenerInstanceMap[deviceId]
        // Logging only; the reuse-or-create choice itself is made in the elvis expression below.
        if (value != null) {
            L.d(TAG, "retrieve device: $value by devId: $deviceId to register listener: ${Integer.toHexString(System.identityHashCode(listener))}")
        }
        (devListenerInstanceMap[deviceId] ?: let {
            // Reached only when no instance is cached for this device; the new instance is stored
            // so that later registrations and unRegisterDevListener use it.
            val devListenerInstance = devicePlugin.newDeviceInstance(deviceId)
            L.d(TAG, "newDeviceInstance: $devListenerInstance for devId: $deviceId to register listener: ${Integer.toHexString(System.identityHashCode(listener))}")
            devListenerInstanceMap[deviceId] = devListenerInstance
            return@let devListenerInstance
        }).registerDevListener(object : IDevListener {
            // Only datapoint updates reach the listener; the info, status, network and removal
            // events are dropped.
            override fun onDpUpdate(devId: String?, dpStr: String?) {
                listener(devId, dpStr)
            }

            override fun onDevInfoUpdate(devId: String?) {
            }

            override fun onStatusChanged(devId: String?, online: Boolean) {
            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
            }

            override fun onRemoved(devId: String?) {
            }
        })
    }

    /**
     * Thin pass-through so that callers and registerGwMqttListener register on the plugin's shared
     * device instance.
     */
    fun <T> registerDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devicePlugin.thingSmartDeviceInstance.registerDeviceMqttListener(clazz, listener)
    }

    //和 设备 dp刷新一样 提供给 分组 下的 dp更新回调
    fun registerGroupDeviceListener(groupId: Long, listener: (Long, String?) -> Unit) {
        (groupListenerInstanceMap[groupId] ?: let {
            // Same reuse-or-create pattern as registerDeviceListener: the group instance is cached
            // by groupId before the listener is attached.
            groupDevicePlugin.newGroupInstance(groupId).also { iThingGroup ->
                groupListenerInstanceMap[groupId] = iThingGroup
            }
        }).registerGroupListener(object : IGroupListener {
            // Only datapoint updates are forwarded, together with the group id; the other group
            // events are ignored.
            override fun onDpUpdate(groupId: Long, dps: String?) {
                listener(groupId, dps)
            }

            override fun onGroupInfoUpdate(groupId: Long) {
            }

            override fun onDpCodeUpdate(groupId: Long, dpCodeMap: MutableMap<String, Any>?) {
            }

            override fun onGroupRemoved(groupId: Long) {
            }
        })
    }

    // 监听网关添加 zigbee 场景的结果，同一时间只保留一个监听
    fun registerGwMqttListener(listener: (Int, String, MutableList<String>, MutableList<Int>) -> Unit) {
        // Unregistering the previous listener first keeps only one gateway listener attached.
        if (gwMqttCallBack != null) {
            unRegisterGwMqttListener()
        }
        // Unpacks each incoming bean into action, devId, cids and retLs, then registers it for
        // MQ_205_AddZigbeeSceneBean messages.
        gwMqttCallBack = IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean> { result ->
            listener(result.action, result.devId, result.cids, result.retLs)
        }.also { mqttListener ->
            registerDeviceMqttListener(
                MQ_205_AddZigbeeSceneBean::class.java,
                mqttListener
            )
        }
    }

    /**
     * Caches one mesh instance per meshId and forwards only datapoint updates, keyed by nodeId;
     * the isLocalDp flag is dropped.
     */
    fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        (meshDevListenerInstanceMap[meshId] ?: let {
            meshPlugin.newBlueMeshDeviceInstance(meshId).also { iThingBlueMeshDevice ->
                meshDevListenerInstanceMap[meshId] = iThingBlueMeshDevice
            }
        }).registerMeshDevListener(object : IMeshDevListener {
            override fun onRawDataUpdate(data: ByteArray?) {
            }

            override fun onStatusChanged(
                onlines: List<String>?,
                offlines: List<String>?,
                id: String?
            ) {
            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
            }

            override fun onDevInfoUpdate(devId: String?) {
            }

            override fun onDpUpdate(nodeId: String?, dpStr: String?, isLocalDp: Boolean) {
                listener(nodeId, dpStr)
            }

            override fun onRemoved(devId: String?) {
            }
        })
    }

    fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        (sigMeshDevListenerInstanceMap[meshId] ?: let {
            // Same as registerMeshDevListener, but the instance comes from
            // newSigMeshDeviceInstance and is kept in the separate sig-mesh map.
            meshPlugin.newSigMeshDeviceInstance(meshId).also { iThingBlueMeshDevice ->
                sigMeshDevListenerInstanceMap[meshId] = iThingBlueMeshDevice
            }
        }).registerMeshDevListener(object : IMeshDevListener {
            override fun onRawDataUpdate(data: ByteArray?) {
            }

            override fun onStatusChanged(onlines: List<String>?, offlines: List<String>?, id: String?) {
            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
            }

            override fun onDevInfoUpdate(devId: String?) {
            }

            override fun onDpUpdate(nodeId: String?, dpStr: String?, isLocalDp: Boolean) {
                listener(nodeId, dpStr)
            }

            override fun onRemoved(devId: String?) {
            }
        })
    }

    /**
     * Sig-mesh counterpart of meshDevicePublishDps, using a fresh instance from
     * newSigMeshDeviceInstance.
     */
    fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) {
        meshPlugin.newSigMeshDeviceInstance(meshId)
            .publishDps(nodeId, pcc, dps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e("sigMeshDevice publish", "code:$code error:$error")
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i("sigMeshDevice publish", "success")
                    callback?.onSuccess()
                }
            })
    }

    /**
     * Sig-mesh counterpart of meshGroupPublishDps, multicasting by localId and category.
     */
    fun sigMeshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        meshPlugin.newSigMeshDeviceInstance(meshId)
            .multicastDps(localId, category, dps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e("sigMeshGroupDevice publish", "code:$code error:$error")
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i("sigMeshGroupDevice publish", "success")
                    callback?.onSuccess()
                }
            })
    }

    fun unRegisterDevListener(deviceId: String) {
        // The entry is removed before it is unregistered, so the next registerDeviceListener for
        // this id creates a new instance. An unknown id is logged as null and nothing else
        // happens.
        devListenerInstanceMap.remove(deviceId).also { unRegisterDev ->
            L.d(TAG, "retrieve deviceInstance: $unRegisterDev by devId: $deviceId to unRegister listener.")
        }?.unRegisterDevListener()
    }

    /**
     * Must be given the same listener object that was registered, which is why
     * registerGwMqttListener keeps its listener in gwMqttCallBack.
     */
    fun <T> unRegisterDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devicePlugin.thingSmartDeviceInstance.unRegisterDeviceMqttListener(clazz, listener)
    }

    /**
     * Removes the cached group instance and unregisters it; an unknown groupId does nothing.
     */
    fun unRegisterGroupListener(groupId: Long) {
        groupListenerInstanceMap.remove(groupId)?.unRegisterGroupListener()
    }

    fun unRegisterGwMqttListener() {
        // Does nothing when no gateway listener is registered, so it can be called repeatedly.
        gwMqttCallBack?.let { mqttListener ->
            unRegisterDeviceMqttListener(MQ_205_AddZigbeeSceneBean::class.java, mqttListener)
            // Clearing the field lets the next registerGwMqttListener skip the unregister step.
            gwMqttCallBack = null
        }
    }

    /**
     * These two methods each clear only their own map, so a meshId registered through both mesh
     * paths must be unregistered through both.
     */
    fun unRegisterMeshDevListener(meshId: String) {
        meshDevListenerInstanceMap.remove(meshId)?.unRegisterMeshDevListener()
    }

    fun unRegisterSigMeshDevListener(meshId: String) {
        sigMeshDevListenerInstanceMap.remove(meshId)?.unRegisterMeshDevListener()
    }

    /**
     * Chooses the type value that operateSceneUnderSigmesh writes into DevSceneDataBean.
     */
    enum class OperateDevActionType {
        ACTION_WRITE,
        ACTION_CLEAR,
    }

}
