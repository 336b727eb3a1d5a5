/*
 * Reports scene-execution statistics to StatService as event maps, most of them tagged with
 * network and Bluetooth state. The reports depend on per-run state that must be set first.
 * analysisExecuteResult sends nothing until setExecuteSceneType has stored a type.
 * analysisActionExecuteResult sends nothing for an action id that setExecuteActionInfo has not
 * recorded. clearDataCache resets this state between runs.
 */
package com.calverex.smart.scene.execute

import android.bluetooth.BluetoothAdapter
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.base.utils.ThingNetworkUtils
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteActionInfoBean
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.execute.model.TargetType
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.scene.model.constant.sceneTypeArray
import com.calverex.smart.statapi.StatService

object ExecuteAnalysisUtil {

    /**
     * Event ids passed to eventObjectMap. Each analysis method sends under exactly one of them.
     */
    private const val ANALYSIS_ACTION_EXECUTE_RESULT = "thing_in4sf3ep1warq1vxrl8wzrtbgdwmpx75"
    private const val ANALYSIS_EXECUTE_RESULT = "thing_or0qc4wfs517y8n8d1du2yn56k79lafj"
    private const val ANALYSIS_EXECUTE_STATUS = "thing_4smya38jh8q3wqu0rob94o43i1rror3z"

    /**
     * Nullable: if the service is not found, every report is skipped by the safe calls.
     */
    private val analysisService: StatService? by lazy {
        MicroServiceManager.getInstance().findServiceByInterface<StatService>(StatService::class.java.name)
    }

    private var executeSceneType: String? = null
    /**
     * Public and mutable. Within this object it is only cleared, by clearDataCache.
     */
    var gidSidList: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Keyed by action id and filled by setExecuteActionInfo. It holds target, status and protocol
     * for each action.
     */
    private val executeActionInfoMap: MutableMap<String, ExecuteActionInfoBean> = mutableMapOf()

    fun analysisActionExecuteResult(
        sceneId: String,
        action: SceneAction,
        isNewLocal: Boolean,
        status: ActionExecuteStatus
    ) {
        // An action with no stored info produces no event at all.
        executeActionInfoMap[action.id]?.also { executeActionInfoBean ->
            val params = mutableMapOf<String, Any>().apply {
                put("action_id", action.id)
                put("scene_id", sceneId)
                put("isNewLocalScene", if (isNewLocal) 1 else 0)
                put("network_enable", if (ThingNetworkUtils.isConnected()) 1 else 0)
                // The flag is 0 when the device has no Bluetooth adapter.
                put("ble_enable", if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0)
            }
            // The target value decides which id key is added. The id is filled only when the
            // executor matches that target kind, otherwise it is an empty string. For example, a
            // gateway target with executor "dpIssue" stores the device's communicationId, and any
            // other executor stores "". Targets outside the four kinds add only "target".
            executeActionInfoBean.target?.let {
                params["target"] = it
                if (it == TargetType.TARGET_GATEWAY.value) {
                    params["gateway_id"] = if(action.actionExecutor == "dpIssue") {
                        DeviceUtil.getDevice(action.entityId)?.communicationId ?: ""
                    }else  ""
                } else if (it == TargetType.TARGET_GROUP.value) {
                    params["device_group_id"] = if(action.actionExecutor == "deviceGroupDpIssue") {
                        action.entityId ?: ""
                    }else  ""
                } else if (it == TargetType.TARGET_INFRARE.value || it == TargetType.TARGET_DEVICE.value) {
                    params["device_id"] = if(deviceTypeActionArray.contains(action.actionExecutor)) {
                        action.entityId ?: ""
                    }else  ""
                } else if (it == TargetType.TARGET_CLOUD_SCENE.value) {
                    params["sub_scene_id"] = if(sceneTypeArray.contains(action.actionExecutor)) {
                        action.entityId ?: ""
                    }else  ""
                }
            }
            executeActionInfoBean.protocol?.let {
                params["protocol"] = it
            }
            executeActionInfoBean.status?.let {
                params["status"] = it.toInt()
            }
            // Only EXECUTE_ACTION_RESULT_SUCCESS yields 1. Every other status reports 0.
            params["result"] = if (status == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) 1 else 0
            analysisService?.eventObjectMap(ANALYSIS_ACTION_EXECUTE_RESULT, params)
        }
    }

    fun analysisExecuteResult(sceneId: String, result: Boolean, isNewLocal: Boolean) {
        // No report is sent unless a scene type was set since the last clear.
        executeSceneType?.also {
            val params = mutableMapOf<String, Any>().apply {
                put("scene_id", sceneId)
                put("executeType", it)
                put("result", if (result) 1 else 0)
                put("isNewLocalScene", if (isNewLocal) 1 else 0)
                put("network_enable", if (ThingNetworkUtils.isConnected()) 1 else 0)
                put("ble_enable", if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0)
            }
            analysisService?.eventObjectMap(ANALYSIS_EXECUTE_RESULT, params)
        }
    }

    fun analysisExecuteStatus(sceneId: String, executeStatus: ExecuteStatus) {
        val params = mutableMapOf<String, Any>().apply {
            put("scene_id", sceneId)
            // ALL_OFFLINE sends executable 0 with error_code 5, and ALL_REMOVE sends executable 0
            // with error_code 6. Every other status sends executable 1 and no error_code.
            when (executeStatus) {
                ExecuteStatus.EXECUTE_ALL_OFFLINE -> {
                    put("executable", 0)
                    put("error_code", 5)
                }

                ExecuteStatus.EXECUTE_ALL_REMOVE -> {
                    put("executable", 0)
                    put("error_code", 6)
                }

                else -> {
                    put("executable", 1)
                }
            }
        }
        analysisService?.eventObjectMap(ANALYSIS_EXECUTE_STATUS, params)
    }

    /**
     * 清楚临时缓存数据
     */
    fun clearDataCache() {
        executeSceneType = null
        gidSidList.clear()
        executeActionInfoMap.clear()
    }

    fun setExecuteActionInfo(actionId: String, target: String, status: Int, protocol: String) {
        // The entry is created on first use. Later calls for the same id overwrite all three
        // fields in place.
        if (executeActionInfoMap[actionId] == null) {
            executeActionInfoMap[actionId] = ExecuteActionInfoBean()
        }
        executeActionInfoMap[actionId]?.target = target
        executeActionInfoMap[actionId]?.status = status
        executeActionInfoMap[actionId]?.protocol = protocol
    }

    fun setExecuteSceneType(type: String) {
        executeSceneType = type
    }
}
