/*
 * Decides how a scene's actions are carried out and sends them to the cloud, to a gateway or
 * straight to devices, recording each action's outcome for analysis. The public execute function
 * first checks that at least one action still reaches an existing device and that not every device
 * action targets an offline device. If either check fails, it returns early with that status.
 * Otherwise it takes one path in a fixed order: cloud, gateway-run new local scene, cloud plus a
 * local supplement, or purely local. Local paths either call Zigbee gateway scenes one at a time
 * with a pause, or queue data-point writes into a list sent in one batch call. Every SDK callback
 * reports through ExecuteAnalysisUtil.setExecuteActionInfo, keyed by action id, target type,
 * status and protocol.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.base.utils.ThingNetworkUtils
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteType
import com.calverex.smart.scene.execute.model.ProtocolType
import com.calverex.smart.scene.execute.model.SDKStatus
import com.calverex.smart.scene.execute.model.TargetType
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.scene.model.constant.localExecuteArray
import com.calverex.smart.scene.model.constant.newLocalExecuteArray
import com.calverex.smart.scene.model.constant.notExecuteArray
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.utils.NumberUtils
import kotlinx.coroutines.delay
import org.json.JSONObject

const val EXECUTE_TAG = "ExecuteScene.execute"

/**
 * Suspends only because the local Zigbee path pauses between actions. The caller supplies
 * executeSceneOnCloud, and this code only invokes it with the scene id and the full action list.
 * The returned status is always the same value passed to
 * ExecuteAnalysisUtil.analysisExecuteStatus.
 */
suspend fun ExecuteScene.execute(
    executeSceneOnCloud: (sceneId: String, actions: List<SceneAction>) -> Unit
): ExecuteStatus {
    // True when some action is not in notExecuteArray and is either not a device action, or is a
    // device action whose device is not delete-marked and is found locally. An empty action list
    // gives false, and so does a list whose only entries are in notExecuteArray. In both cases the
    // result is EXECUTE_ALL_REMOVE.
    val hasValidaDevice = actions.any { action ->
        val notExecute = action.actionExecutor in notExecuteArray
        L.i(EXECUTE_TAG, "notExecute? $notExecute")

        val isDeviceAction = action.actionExecutor in deviceTypeActionArray
        L.i(EXECUTE_TAG, "isDeviceAction? $isDeviceAction")

        val isDevDelMark = action.isDevDelMark
        L.i(EXECUTE_TAG, "isDevDelMark? $isDevDelMark")

        // A null entityId yields a null device, so a device action without an entity counts the
        // same as a removed device.
        val device = action.entityId?.let { entityId ->
            val dev = DeviceUtil.getDevice(entityId)
            L.i(EXECUTE_TAG, "device is null? ${dev == null}")
            dev
        }

        !notExecute && (!isDeviceAction || (!isDevDelMark && device != null))
    }

    val executeCheckStatus = if (!hasValidaDevice) {
        ExecuteStatus.EXECUTE_ALL_REMOVE
    } else {
        // True only when every action is a device action with a known device that is offline. One
        // non-device action, or one action whose device is not found, makes the scene executable.
        // This cannot see an empty list, because the check above already returned false for it.
        val isAllOffline = actions.all { action ->
            val device = action.entityId?.let { DeviceUtil.getDevice(it) }
            action.actionExecutor in deviceTypeActionArray
                    && device != null && !device.isOnline
        }
        if (isAllOffline) {
            ExecuteStatus.EXECUTE_ALL_OFFLINE
        } else {
            ExecuteStatus.EXECUTE_CAN_DO
        }
    }

    // Early statuses are reported and returned before any execution type is set, so nothing is
    // sent for them.
    if (executeCheckStatus != ExecuteStatus.EXECUTE_CAN_DO) {
        ExecuteAnalysisUtil.analysisExecuteStatus(sceneId, executeCheckStatus)
        return executeCheckStatus
    }

    // Order decides precedence. A single light-trigger action, or a device with accessType 2,
    // sends the whole scene to the cloud even when newLocalScene is true. newLocalScene is
    // compared with true because it is nullable, so null behaves like false.
    val status = when {
        isLightScene(actions) || isThingLink(actions) -> {
            L.i(EXECUTE_TAG, "cloud scene execute.")
            executeOnlineScene(this, executeSceneOnCloud)
        }
        newLocalScene == true -> {
            L.i(EXECUTE_TAG, "newLocalScene execute.")
            executeNewLocalScene(this)
        }
        // Reached only when the scene is not a new local scene and some action cannot be done
        // locally under isCanDoOnLocal.
        !isCanDoOnLocal(actions) -> {
            L.i(EXECUTE_TAG, "cloud scene execute & supplement local scene execute.")
            executeSceneOnCloudWithSupplement(this, executeSceneOnCloud)
        }
        else -> {
            L.i(EXECUTE_TAG, "local scene execute.")
            executeSceneOnLocal(actions)
        }
    }

    // Every branch returns EXECUTE_PUSH_COMPLETE once commands are handed off. Per-action results
    // arrive later through the callbacks, not through this status.
    ExecuteAnalysisUtil.analysisExecuteStatus(sceneId, status)
    return status
}

/**
 * Sends all queued entries in one batchExecuteDeviceDps call. Each entry carries its own callback,
 * so outcomes are still recorded per device. An empty list makes no call and writes no log.
 */
private fun batchExecuteDeviceOnLocal(batchExecutionDpsList: List<BatchExecutionDps>) {
    if (batchExecutionDpsList.isNotEmpty()) {
        L.i(EXECUTE_TAG, "executeSceneOnLocal, batch execute list size: ${batchExecutionDpsList.size}")
        DeviceUtil.sceneService.executeService().batchExecuteDeviceDps(
            batchExecutionDpsList,
            2
        )
    }
}

/**
 * Picks the transport from the first action whose executor is in newLocalExecuteArray and whose
 * device is found. The gateway id is that device's communicationId. For a sub-device, where
 * communicationId differs from devId, the found gateway's LAN and MQTT state replace the device's
 * own flags. If the gateway is not found, the device's flags stay. TCP wins over MQTT, and
 * localExecute is the fallback. When no action qualifies, nothing is sent, yet the status is still
 * EXECUTE_PUSH_COMPLETE.
 */
private fun executeNewLocalScene(executeScene: ExecuteScene): ExecuteStatus {
    var gatewayId: String? = null

    // Set before sending so that the callbacks below are analysed under the local execution type.
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)

    var bTcp: Boolean = false
    var bMqtt: Boolean = false

    // 只需要判断有一个符合条件的设备即可，确定执行方式，如果不符合，就不需要遍历了。
    executeScene.actions.any { action ->
        if (action.actionExecutor in newLocalExecuteArray) {
            val device = DeviceUtil.getDevice(action.entityId)
            if (device != null) {
                // 网关id
                gatewayId = device.communicationId
                bTcp = device.isLocalOnline
                bMqtt = device.isCloudOnline
                // 子设备的话
                if (gatewayId != device.devId) {
                    val gatewayDevice = gatewayId?.let { DeviceUtil.getDevice(it) }
                    gatewayDevice?.let {
                        bTcp = it.getCommunicationOnline(CommunicationEnum.LAN)
                        bMqtt = it.getCommunicationOnline(CommunicationEnum.MQTT)
                    }
                }
                // Ends the scan at the first match, so later actions never affect the gateway or
                // transport choice.
                return@any true
            }
        }
        false
    }

    // Stays null when no action qualifies or when the matched device has a null communicationId.
    // In either case no command is sent.
    if (gatewayId != null) {
        when {
            // tcp
            bTcp -> {
                L.i(EXECUTE_TAG, "newLocalScene execute by tcp.")
                // The non-null assertion is needed because gatewayId is a var reassigned inside
                // the any lambda, which blocks a smart cast. The check above guarantees it is
                // non-null here.
                executeNewLocalSceneForLocalOnline(gatewayId!!, executeScene.sceneId, executeScene.actions)
            }
            // mqtt
            bMqtt -> {
                L.i(EXECUTE_TAG, "newLocalScene execute by mqtt.")
                executeNewLocalSceneForMqtt(gatewayId!!, executeScene.sceneId, executeScene.actions)
            }
            // 局域网
            else -> {
                L.i(EXECUTE_TAG, "newLocalScene execute by local.")
                // Taken when neither the gateway nor the device reports LAN or cloud online. Only
                // devices that pass localExecute's per-protocol rules are actually sent.
                localExecute(executeScene)
            }
        }
    }
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Makes one MQTT request to the gateway for the whole scene. That single result is copied onto
 * every action of the scene as a gateway target, whatever each action's executor is.
 */
private fun executeNewLocalSceneForMqtt(gatewayId: String, sceneId: String, actions: List<SceneAction>) {
    DeviceUtil.sceneService.executeService().executeSceneMqtt(
        gatewayId,
        sceneId,
        object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value, SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_MQTT.value
                    )
                }
            }

            override fun onSuccess() {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value, SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_MQTT.value
                    )
                }
            }
        }
    )
}

/**
 * Same as the MQTT variant but through executeLocalSceneNew, and the copied results are tagged
 * with the TCP protocol.
 */
private fun executeNewLocalSceneForLocalOnline(gatewayId: String, sceneId: String, actions: List<SceneAction>) {
    DeviceUtil.sceneService.executeService().executeLocalSceneNew(
        gatewayId,
        sceneId,
        object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value, SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_TCP.value
                    )
                }
            }

            override fun onSuccess() {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value, SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_TCP.value
                    )
                }
            }
        }
    )
}

/**
 * Only invokes the caller's lambda. It sets no execution type and records no per-action results
 * itself.
 */
private fun executeOnlineScene(
    executeScene: ExecuteScene,
    executeSceneOnCloud: (sceneId: String, actions: List<SceneAction>) -> Unit
): ExecuteStatus {
    executeSceneOnCloud(executeScene.sceneId, executeScene.actions)
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Marks the run as cloud, invokes the cloud lambda, and then, once it returns, runs localExecute.
 * localExecute re-sends only to devices and groups that the cloud cannot reach, so those get a
 * direct local command as well.
 */
private fun executeSceneOnCloudWithSupplement(
    executeScene: ExecuteScene,
    executeSceneOnCloud: (sceneId: String, actions: List<SceneAction>) -> Unit
): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_CLOUD.value)

    executeSceneOnCloud(executeScene.sceneId, executeScene.actions)

    localExecute(executeScene)

    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * The Zigbee gateway path is used only when every action qualifies. Otherwise all actions go
 * through the batch path.
 */
private suspend fun executeSceneOnLocal(
    actions: List<SceneAction>
): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)
    // zigbee标准场景
    if (isZigbeeStandardLocalScene(actions)) {
        L.i(EXECUTE_TAG, "executeZigbeeSceneOnLocal")
        executeZigbeeSceneOnLocal(actions)
    } else {
        executeSceneOnLocalByBatch(actions)
    }

    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Group and infrared actions are published immediately, each with its own call. dpIssue actions
 * are queued and sent together after the loop, so they leave after the group and infrared
 * commands. Any other executor is ignored here.
 */
private fun executeSceneOnLocalByBatch(actions: List<SceneAction>) {
    val batchExecutionDpsList = mutableListOf<BatchExecutionDps>()
    actions.forEach { sceneAction ->

        if (sceneAction.actionExecutor == "deviceGroupDpIssue") {
            L.d(EXECUTE_TAG, "executeSceneOnLocal, groupId: ${sceneAction.entityId}")
            executeDeviceGroupOnLocal(sceneAction)
        } else if (sceneAction.actionExecutor == "irIssueVii") {
            L.d(EXECUTE_TAG, "executeSceneOnLocal, deviceId: ${sceneAction.entityId}")
            executeDeviceOnLocal(sceneAction)
        } else if (sceneAction.actionExecutor == "dpIssue") {
            val devId = sceneAction.entityId
            // The protocol is resolved when the action is queued, and both callbacks reuse it. An
            // unknown device is still queued under its devId and reports PROTOCOL_UNKNOW.
            val protocolValue = DeviceUtil.getDevice(devId)?.let { getDevPro(it).value }
                ?: ProtocolType.PROTOCOL_UNKNOW.value
            val isAdded = batchExecutionDpsList.add(
                BatchExecutionDps(
                    devId,
                    sceneAction.executorProperty?.let { JSONObject(it).toString() },
                    object: IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            L.e(
                                EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $code, error: $error"
                            )
                            ExecuteAnalysisUtil.setExecuteActionInfo(
                                sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolValue
                            )
                        }

                        override fun onSuccess() {
                            L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                            ExecuteAnalysisUtil.setExecuteActionInfo(
                                sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolValue
                            )
                        }
                    }
                )
            )
            if (isAdded) {
                L.i(EXECUTE_TAG, "devId: $devId add to batch execute list.")
            }
        }
    }

    batchExecuteDeviceOnLocal(batchExecutionDpsList)
}

/**
 * A null dps skips both the publish and the result record. The target is infrared for infrared
 * sub-devices. The protocol checks beacon before single BLE, and any other device reports
 * PROTOCOL_UNKNOW. A null devId is sent as an empty string.
 */
private fun executeCommonDevice(actionId: String, device: DeviceBean, dps: String?) {
    dps?.let {
        val target = if (device.isInfraredSubDev) TargetType.TARGET_INFRARE.value else TargetType.TARGET_DEVICE.value
        val protocol = if (device.isBeacon) {
            ProtocolType.PROTOCOL_BEACON.value
        } else if (device.isSingleBle) {
            ProtocolType.PROTOCOL_BLE.value
        } else {
            ProtocolType.PROTOCOL_UNKNOW.value
        }
        L.i(EXECUTE_TAG, "publishDps, devId: ${device.devId}")
        DeviceUtil.sceneService.executeService().publishDps(device.devId ?: "", it, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ExecuteAnalysisUtil.setExecuteActionInfo(
                    actionId, target, SDKStatus.STATUS_FAILURE.value, protocol
                )
            }

            override fun onSuccess() {
                ExecuteAnalysisUtil.setExecuteActionInfo(
                    actionId, target, SDKStatus.STATUS_SUCCESS.value, protocol
                )
            }
        })
    }
}

/**
 * Results are always tagged as Zigbee group results, whatever kind of group is passed. A null dps
 * sends nothing.
 */
private fun executeCommonGroupDevice(actionId: String, groupDevice: GroupBean, dps: String?) {
    dps?.let {
        L.i(EXECUTE_TAG, "groupPublishDps, groupId: ${groupDevice.id}")
        DeviceUtil.sceneService.executeService().groupPublishDps(groupDevice.id, it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value, SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_ZIGBEE.value
                    )
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value, SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_ZIGBEE.value
                    )
                }
            }
        )
    }
}

@Deprecated(message = "unused")
private fun executeMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    dps?.let {
        DeviceUtil.sceneService.executeService()
            .meshDevicePublishDps(
                device.meshId ?: "",
                device.nodeId ?: "",
                device.category ?: "",
                it,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ExecuteAnalysisUtil.setExecuteActionInfo(
                            actionId, TargetType.TARGET_DEVICE.value,
                            SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_MESH.value
                        )
                    }

                    override fun onSuccess() {
                        ExecuteAnalysisUtil.setExecuteActionInfo(
                            actionId, TargetType.TARGET_DEVICE.value,
                            SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_MESH.value
                        )
                    }
                }
            )
    }
}

@Deprecated(message = "unused")
private fun executeSigMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    dps?.let {
        DeviceUtil.sceneService.executeService()
            .sigMeshDevicePublishDps(
                device.meshId ?: "",
                device.nodeId ?: "",
                device.category ?: "",
                it,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ExecuteAnalysisUtil.setExecuteActionInfo(
                            actionId, TargetType.TARGET_DEVICE.value,
                            SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_SIG_MESH.value
                        )
                    }

                    override fun onSuccess() {
                        ExecuteAnalysisUtil.setExecuteActionInfo(
                            actionId, TargetType.TARGET_DEVICE.value,
                            SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_SIG_MESH.value
                        )
                    }
                }
            )
    }
}

/**
 * A missing meshId, localId or category is passed as an empty string. Results are tagged as mesh
 * group results.
 */
private fun executeMeshGroupDevice(actionId: String, groupDevice: GroupBean, dps: String?) {
    dps?.let {
        DeviceUtil.sceneService.executeService().meshGroupPublishDps(
            groupDevice.meshId ?: "",
            groupDevice.localId ?: "",
            groupDevice.category ?: "",
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value, SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value, SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }
            }
        )
    }
}

/**
 * Same shape as the mesh group call but through the sig mesh API, and results are tagged with the
 * sig mesh protocol.
 */
private fun executeSigMeshGroupDevice(
    actionId: String, groupDevice: GroupBean, dps: String?
) {
    dps?.let {
        DeviceUtil.sceneService.executeService().sigMeshGroupPublishDps(
            groupDevice.meshId ?: "",
            groupDevice.localId ?: "",
            groupDevice.category ?: "",
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        actionId, TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }
            }
        )
    }
}

/**
 * Acts only on group actions. The group is sent locally when at least one member is sig mesh, BLE
 * mesh, single BLE or beacon and is not cloud online. Example: three Zigbee members plus one
 * beacon that is not cloud online trigger the local send. A null member list sends nothing.
 */
private fun groupLocalExecuteSupplement(
    action: SceneAction
) {
    if (action.actionExecutor == "deviceGroupDpIssue") {
        var isGroupLocalExecuteSupplement = false
        DeviceUtil.getGroupDevices(NumberUtils.toLong(action.entityId))?.let {
            for (device in it) {
                if ((device.isSigMesh || device.isBlueMesh
                            || device.isSingleBle || device.isBeacon) && !device.isCloudOnline
                ) {
                    isGroupLocalExecuteSupplement = true
                }
            }
        }

        if (isGroupLocalExecuteSupplement) {
            executeDeviceGroupOnLocal(action)
        }
    }
}

/**
 * Handles only irIssueVii. The command goes to the device found through the action device's
 * communicationId, not to the action's own device. If that lookup fails, nothing is sent and no
 * result is recorded. dps is parsed before these checks, so a non-JSON-object property throws even
 * when nothing would be sent.
 */
private fun executeDeviceOnLocal(action: SceneAction) {
    L.i("ExecuteScene", "actionExecutor: ${action.actionExecutor}")
    L.i(EXECUTE_TAG, "actionExecutor: ${action.actionExecutor}")
    val device = DeviceUtil.getDevice(action.entityId)
    val dps = action.executorProperty?.let { JSONObject(it).toString() }
    if (device != null && action.actionExecutor == "irIssueVii") {
        val knowDevice = DeviceUtil.getDevice(device.communicationId)
        // 绑定红外设备
        if (knowDevice != null) {
            executeCommonDevice(action.id, knowDevice, dps)
        }
        L.i("ExecuteScene", "type: irv")
        L.i(EXECUTE_TAG, "type: irv")
    }
}

/**
 * A group with a non-blank meshId and groupType 1 or 3 uses the mesh or sig mesh group call and
 * returns at once. Every other group, including one with a blank meshId, falls through to the
 * common group publish. A group that is not found sends nothing.
 */
private fun executeDeviceGroupOnLocal(action: SceneAction) {
    val groupDevice = DeviceUtil.getGroupDevice(NumberUtils.toLong(action.entityId))
    val dps = action.executorProperty?.let { JSONObject(it).toString() }

    groupDevice?.let {
        if (!it.meshId.isNullOrBlank()) {
            when (it.groupType) {
                1 -> {
                    // BT group
                    executeMeshGroupDevice(action.id, it, dps)
                    return
                }
                3 -> {
                    executeSigMeshGroupDevice(action.id, it, dps)
                    return
                }
            }
        }

        executeCommonGroupDevice(action.id, it, dps)
    }
}

/**
 * Runs actions in order. Each action with non-empty gid, sid and gwId triggers that gateway scene,
 * unless the (gid, sid) pair is already in the shared gidSidList, in which case it is recorded as
 * success without a call. A pair is added only in onSuccess. So a failed pair is retried later,
 * and a repeat within this run is skipped only if the earlier success callback has already
 * arrived.
 */
private suspend fun executeZigbeeSceneOnLocal(actions: List<SceneAction>) {
    for (action in actions) {
        val extraProperty = action.extraProperty
        if (extraProperty != null) {
            // Each value must be a String or absent. An absent value becomes empty, while a value
            // of another type makes the cast throw.
            val gid = extraProperty["gid"] as String? ?: ""
            val sid = extraProperty["sid"] as String? ?: ""
            val gwId = extraProperty["gwId"] as String? ?: ""

            // 缺少任一标识时跳过该动作，也不等待
            if (sid.isEmpty() || gid.isEmpty()) continue
            if (gwId.isEmpty()) continue
            if (Pair(gid, sid) in ExecuteAnalysisUtil.gidSidList) {
                ExecuteAnalysisUtil.setExecuteActionInfo(
                    action.id,
                    TargetType.TARGET_GATEWAY.value,
                    SDKStatus.STATUS_SUCCESS.value,
                    ProtocolType.PROTOCOL_ZIGBEE.value
                )
            } else {
                DeviceUtil.sceneService.executeService().executeLocalScene(
                    gwId,
                    gid,
                    sid,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            ExecuteAnalysisUtil.setExecuteActionInfo(
                                action.id,
                                TargetType.TARGET_GATEWAY.value,
                                SDKStatus.STATUS_FAILURE.value,
                                ProtocolType.PROTOCOL_ZIGBEE.value
                            )
                        }

                        override fun onSuccess() {
                            ExecuteAnalysisUtil.setExecuteActionInfo(
                                action.id,
                                TargetType.TARGET_GATEWAY.value,
                                SDKStatus.STATUS_SUCCESS.value,
                                ProtocolType.PROTOCOL_ZIGBEE.value
                            )
                            ExecuteAnalysisUtil.gidSidList.add(Pair(gid, sid))
                        }
                    }
                )
            }
        }

        // Waits 300 ms after each action that was attempted or recorded, and also after each
        // action with no extraProperty.
        delay(300L)
    }
}

/**
 * True only when extraProperty exists and sid, gid and gwId are all non-empty strings. Example:
 * sid "a" and gid "b" with gwId absent gives gwId "" and returns false.
 */
fun isLocalAction(action: SceneAction): Boolean {
    val standardSceneInfo = action.extraProperty?.let {
        // 只要有一个字段为空，则判断为false
        val sid = it["sid"] as String? ?: ""
        val gid = it["gid"] as String? ?: ""
        val gwId = it["gwId"] as String? ?: ""
        StandardSceneInfo(sid, gid, gwId)
    }

    return !(standardSceneInfo == null || standardSceneInfo.gwId.isEmpty()
            || standardSceneInfo.gid.isEmpty() || standardSceneInfo.sid.isEmpty())
}

/**
 * Every action's device must be found and be a Zigbee sub-device, and every action must pass
 * isLocalAction. One unknown device makes the whole scene use the batch path.
 */
private fun isZigbeeStandardLocalScene(actions: List<SceneAction>): Boolean {
    return actions.all { sceneAction ->
        val dev = DeviceUtil.getDevice(sceneAction.entityId)
        // 1、标准设备 2、指定执行网关
        dev?.isZigBeeSubDev == true && isLocalAction(sceneAction)
    }
}

/**
 * Requires every executor to be in localExecuteArray. Then either every action is locally online,
 * or at least one is while the network is unavailable. Example: three actions with one locally
 * online return true when the network is down and false when it is up, and false sends the scene
 * to the cloud with a supplement.
 */
private fun isCanDoOnLocal(actions: List<SceneAction>): Boolean {
    val isAllLocalAction = actions.all { sceneAction ->
        sceneAction.actionExecutor in localExecuteArray
    }

    if (!isAllLocalAction) return false

    return actions.all { isDeviceLocalOnline(it) } || (actions.any { isDeviceLocalOnline(it) }
            && !ThingNetworkUtils.isAvailable())
}

/**
 * Devices that are not found never count, so only a known device with accessType 2 forces the
 * cloud path.
 */
private fun isThingLink(actions: List<SceneAction>): Boolean {
    return actions.any { sceneAction ->
        val device = DeviceUtil.getDevice(sceneAction.entityId)
        device?.accessType == 2
    }
}

private fun isLightScene(actions: List<SceneAction>): Boolean {
    return actions.any { sceneAction ->
        sceneAction.actionExecutor == "ruleLightTrigger"
    }
}

/**
 * irIssueVii and dpIssue are checked as single devices, and an unknown device counts as not
 * locally online. Every other executor is treated as a group whose id comes from
 * NumberUtils.toLong.
 */
private fun isDeviceLocalOnline(executeAction: SceneAction): Boolean {

    return when (executeAction.actionExecutor) {
        "irIssueVii", "dpIssue" -> {
            val device = DeviceUtil.getDevice(executeAction.entityId)
            device?.let { DeviceUtil.isDeviceLocalOnline(it) } ?: false
        }
        else -> DeviceUtil.isGroupDeviceLocalOnline(NumberUtils.toLong(executeAction.entityId))
    }
}

/**
 * First match wins in the order sig mesh, BLE mesh, single BLE, beacon. Note that
 * executeCommonDevice tests beacon before single BLE.
 */
private fun getDevPro(dev: DeviceBean): ProtocolType {
    return if (dev.isSigMesh) {
        ProtocolType.PROTOCOL_SIG_MESH
    } else if (dev.isBlueMesh) {
        ProtocolType.PROTOCOL_MESH
    } else if (dev.isSingleBle) {
        ProtocolType.PROTOCOL_BLE
    } else if (dev.isBeacon) {
        ProtocolType.PROTOCOL_BEACON
    } else {
        ProtocolType.PROTOCOL_UNKNOW
    }
}

/**
 * When communicationId resolves to a device, the gateway's flags decide; otherwise the device's
 * own flags do. Either way it qualifies only when locally online and not cloud online.
 */
private fun isCommonDeviceCanLocalExecuteSupplement(device: DeviceBean): Boolean {
    val gw = device.communicationId?.let { DeviceUtil.getDevice(it) }
    return if (gw != null) {
        (gw.isLocalOnline && !gw.isCloudOnline)
    } else {
        (device.isLocalOnline && !device.isCloudOnline)
    }
}

/**
 * Group actions go to groupLocalExecuteSupplement. Every other action is treated as a device
 * command and is queued only when its protocol rule shows the cloud cannot reach it. Devices that
 * are not found are skipped without a log. All queued entries are sent in one batch after the
 * loop.
 */
private fun localExecute(executeScene: ExecuteScene) {
    val batchExecutionDpsList = mutableListOf<BatchExecutionDps>()
    executeScene.actions.forEach { sceneAction ->

        if (sceneAction.actionExecutor == "deviceGroupDpIssue") {
            groupLocalExecuteSupplement(sceneAction)
        } else {
            val devId = sceneAction.entityId
            val device = DeviceUtil.getDevice(devId)
            val dps = sceneAction.executorProperty?.let { JSONObject(it).toString() }
            device?.let {
                val protocolType = getDevPro(it).value
                val isAdded = when {
                    // Rules are tried in order. Sig mesh and BLE mesh need local online without
                    // cloud online. Single BLE and beacon need only to be cloud offline, with no
                    // local check. All remaining devices use
                    // isCommonDeviceCanLocalExecuteSupplement.
                    it.isSigMesh && (it.isLocalOnline && !it.isCloudOnline) -> {
                        batchExecutionDpsList.add(BatchExecutionDps(devId, dps, object: IResultCallback {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                L.e(
                                    EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $errorCode, error: $errorMessage"
                                )
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolType
                                )
                            }

                            override fun onSuccess() {
                                L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolType
                                )
                            }
                        }))
                    }
                    it.isBlueMesh && (it.isLocalOnline && !it.isCloudOnline) -> {
                        batchExecutionDpsList.add(BatchExecutionDps(devId, dps, object: IResultCallback {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                L.e(
                                    EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $errorCode, error: $errorMessage"
                                )
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolType
                                )
                            }

                            override fun onSuccess() {
                                L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolType
                                )
                            }
                        }))
                    }
                    (it.isSingleBle || it.isBeacon) && !it.isCloudOnline -> {
                        batchExecutionDpsList.add(BatchExecutionDps(devId, dps, object : IResultCallback {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                L.e(
                                    EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $errorCode, error: $errorMessage"
                                )
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolType
                                )
                            }

                            override fun onSuccess() {
                                L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolType
                                )
                            }
                        }))
                    }
                    isCommonDeviceCanLocalExecuteSupplement(it) -> {
                        batchExecutionDpsList.add(BatchExecutionDps(devId, dps, object: IResultCallback {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                L.e(
                                    EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $errorCode, error: $errorMessage"
                                )
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolType
                                )
                            }

                            override fun onSuccess() {
                                L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                                ExecuteAnalysisUtil.setExecuteActionInfo(
                                    sceneAction.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolType
                                )
                            }
                        }))
                    }
                    else -> {
                        // No rule matched, so the device is left to the cloud and is logged as not
                        // supplementable.
                        false
                    }
                }

                if (isAdded) {
                    L.i(EXECUTE_TAG, "devId: $devId add to batch execute list.")
                } else {
                    L.i(EXECUTE_TAG, "devId: $devId can't supplement local execute.")
                }
            }
        }
    }
    batchExecuteDeviceOnLocal(batchExecutionDpsList)
}
