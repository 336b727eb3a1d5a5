/*
 * Tracks the outcome of each action in an executing scene and publishes it as a stream of result
 * lists. monitorResult walks the actions in order and waits on each device, mesh device or group
 * for up to 8 seconds. The suspend helpers it waits on either answer at once from the bean's own
 * state, or register a listener with the execute service and unregister it if the wait is
 * cancelled. Results are keyed by entityId, so updateResults and the monitors set make all actions
 * on one entity share a single status. releaseMonitor lets callers drop a listener for a given
 * action.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.utils.NumberUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The listener maps a callback to SUCCESS only when the result is non-null and the reported id
 * equals devId; any other callback maps to TIME_OUT.
 */
private suspend fun DeviceBean.monitorDeviceChange(): ActionExecuteStatus =
        suspendCancellableCoroutine { callback ->
            val statusChangeListener: (String?, String?) -> Unit = { deviceId, result ->
                if (callback.isActive) {
                    callback.resume(if (result == null || deviceId != devId) {
                        EXECUTE_ACTION_RESULT_TIME_OUT
                    } else {
                        EXECUTE_ACTION_RESULT_SUCCESS
                    }) { callback.cancel(null) }
                }
            }

            // A virtual or online device answers SUCCESS at once, and any other device answers
            // OFFLINE, without waiting.
            if (isVirtual || isOnline) {
                callback.resume(EXECUTE_ACTION_RESULT_SUCCESS)
            } else if (!isOnline) {
                callback.resume(EXECUTE_ACTION_RESULT_OFFLINE)
            } else {
                // Unregister the listener once the wait is cancelled (e.g. on timeout)
                callback.invokeOnCancellation { releaseDeviceMonitor(devId ?: "") }
                DeviceUtil.sceneService.executeService().registerDeviceListener(
                    devId,
                    statusChangeListener
                )
            }
        }

private suspend fun GroupBean.monitorGroupChange(): ActionExecuteStatus =
        suspendCancellableCoroutine { callback ->
            val statusChangeListener = { groupId: Long, result: String? ->
                if (callback.isActive) {
                    callback.resume(if (result == null || groupId != id) {
                        EXECUTE_ACTION_RESULT_TIME_OUT
                    } else {
                        EXECUTE_ACTION_RESULT_SUCCESS
                    }) { callback.cancel(null) }
                }
            }

            // A group whose deviceNum is zero or more answers SUCCESS at once. Only a negative
            // count registers a group listener, which is unregistered when the wait is cancelled,
            // for example by the 8-second timeout.
            if (deviceNum >= 0) {
                callback.resume(EXECUTE_ACTION_RESULT_SUCCESS)
            } else {
                callback.invokeOnCancellation { releaseGroupMonitor(id) }
                DeviceUtil.sceneService.executeService().registerGroupListener(
                    id,
                    statusChangeListener
                )
            }
        }

private suspend fun DeviceBean.monitorMeshChange(): ActionExecuteStatus =
        suspendCancellableCoroutine { callback ->
            val statusChangeListener: (String?, String?) -> Unit = { id, result ->
                if (callback.isActive) {
                    // Unlike monitorDeviceChange, the reported id is compared with nodeId rather
                    // than devId.
                    callback.resume(if (result == null || id != nodeId) {
                        EXECUTE_ACTION_RESULT_TIME_OUT
                    } else {
                        EXECUTE_ACTION_RESULT_SUCCESS
                    }) { callback.cancel(null) }
                }
            }

            if (isVirtual || isOnline) {
                callback.resume(EXECUTE_ACTION_RESULT_SUCCESS)
            } else if (!isOnline) {
                callback.resume(EXECUTE_ACTION_RESULT_OFFLINE)
            } else if (isBlueMesh) {
                callback.invokeOnCancellation { releaseMeshMonitor(meshId ?: "") }
                DeviceUtil.sceneService.executeService().registerMeshDeviceListener(
                    meshId,
                    statusChangeListener
                )
            } else {
                callback.invokeOnCancellation { releaseSigMeshMonitor(meshId ?: "") }
                DeviceUtil.sceneService.executeService().registerSigMeshDeviceListener(
                    meshId,
                    statusChangeListener
                )
            }
        }

/**
 * Each emission is a fresh copy made with toList, so collectors never see the working list change
 * after it has been emitted.
 */
fun ExecuteScene.monitorResult(): Flow<List<ActionExecuteResult>> = flow {
    // Actions flagged isDevDelMark are dropped first, so positions in actions and executeActions
    // line up one to one, which the delay branch depends on when it reads actions[position].
    val actions = actions.filter { !it.isDevDelMark }
    val executeActions = actions.map { action ->
        ActionExecuteResult(
            false,
            action,
            EXECUTE_ACTION_RESULT_LOADING
        )
    }.toMutableList()
    // The first emission shows every kept action as LOADING with underDelay set to false.
    emit(executeActions.toList())
    // monitors holds the entityIds already waited on. A later action on the same entity is
    // skipped, because updateResults has already set its status.
    val monitors = mutableSetOf<String>()

    for ((index, action) in actions.withIndex()) {
        if (action.actionExecutor in deviceTypeActionArray || action.actionExecutor == "deviceGroupDpIssue") {
            if (monitors.contains(action.entityId)) continue
            monitors.add(action.entityId)

            val device = DeviceUtil.getDevice(action.entityId)
            // The group lookup happens only for deviceGroupDpIssue, and a group that is found
            // takes precedence over a device with the same id.
            val group = when (action.actionExecutor) {
                "deviceGroupDpIssue" -> DeviceUtil.getGroupDevice(NumberUtils.toLong(action.entityId))
                else -> null
            }

            if (group != null) {
                // Each wait is capped at 8000 ms. On expiry, withTimeoutOrNull returns null, which
                // becomes TIME_OUT, and cancels the helper so its listener is unregistered. Waits
                // run one after another, so three unresponsive entities hold the flow for about 24
                // s.
                withTimeoutOrNull(8000L) {
                    group.monitorGroupChange()
                }.let { result ->
                    executeActions.updateResults(action, result ?: EXECUTE_ACTION_RESULT_TIME_OUT)
                }
            } else if (device != null) {
                // irIssueVii counts as SUCCESS without any wait.
                if (action.actionExecutor == "irIssueVii") {
                    executeActions.updateResults(action, EXECUTE_ACTION_RESULT_SUCCESS)
                } else if (device.isBlueMesh || device.isSigMesh) {
                    withTimeoutOrNull(8000L) {
                        device.monitorMeshChange()
                    }.let { result ->
                        executeActions.updateResults(
                            action,
                            result ?: EXECUTE_ACTION_RESULT_TIME_OUT
                        )
                    }
                } else {
                    withTimeoutOrNull(8000L) {
                        device.monitorDeviceChange()
                    }.let { result ->
                        executeActions.updateResults(
                            action,
                            result ?: EXECUTE_ACTION_RESULT_TIME_OUT
                        )
                    }
                }
            } else {
                // When neither a group nor a device is found for the entity, all of its entries
                // become REMOVE.
                executeActions.updateResults(action, EXECUTE_ACTION_RESULT_REMOVE)
            }
        } else if (action.actionExecutor == "delay") {
            val minutes = action.executorProperty["minutes"]?.toString()?.toIntOrNull() ?: 0
            val seconds = action.executorProperty["seconds"]?.toString()?.toIntOrNull() ?: 0
            // For example, minutes "1" and seconds "30" give (60 + 30) * 1000 = 90000 ms. A
            // missing or non-numeric value counts as 0.
            val times = ((minutes * 60 + seconds) * 1000).toLong()
            // Every action after the delay is shown as delayed and will be monitored again
            for ((position, value) in executeActions.withIndex()) {
                // Only entries after the delay's own index change. They get underDelay true, and
                // their entityIds leave monitors so that they are waited on again.
                if (index < position) {
                    monitors.remove(actions[position].entityId)
                    executeActions[position] = ActionExecuteResult(
                        true,
                        value.action,
                        EXECUTE_ACTION_RESULT_DELAY
                    )
                }
            }
            emit(executeActions.toList())
            delay(times)
            // continue skips the analysis and the per-action emit below, so the next emission
            // follows the next action.
            continue
        } else {
            executeActions.updateResults(action, EXECUTE_ACTION_RESULT_SUCCESS)
        }

        // This reporting runs after every non-delay action, not once at the end, so the whole list
        // is reported each time, including entries still LOADING or DELAY.
        val sceneId = this@monitorResult.sceneId
        val localScene = newLocalScene ?: false
        var statue = false
        // Each entry's status is reported with its own action; statue becomes true if any
        // entry succeeded.
        for (value in executeActions) {
            ExecuteAnalysisUtil.analysisActionExecuteResult(
                sceneId,
                value.action,
                localScene,
                value.executeStatus
            )
            // statue becomes true at the first SUCCESS and then stays true for the rest of the
            // loop.
            if (!statue && value.executeStatus == EXECUTE_ACTION_RESULT_SUCCESS) statue = true

        }
        // The scene-level result is reported and the analysis cache is cleared before the updated
        // list is emitted.
        ExecuteAnalysisUtil.analysisExecuteResult(sceneId, statue, localScene)
        ExecuteAnalysisUtil.clearDataCache()
        emit(executeActions.toList())
    }

}

/**
 * Replaces every entry whose entityId equals the action's, keeping its underDelay flag, so all
 * actions on one entity carry the latest status.
 */
private fun MutableList<ActionExecuteResult>.updateResults(
    action: SceneAction,
    status: ActionExecuteStatus
) {
    for ((position, value) in this.withIndex()) {
        if (action.entityId == value.action.entityId) this[position] =
            ActionExecuteResult(value.underDelay, value.action, status)
    }
}

private fun releaseDeviceMonitor(deviceId: String) {
    DeviceUtil.sceneService.executeService().unRegisterDevListener(deviceId)
}

private fun releaseGroupMonitor(groupId: Long) {
    DeviceUtil.sceneService.executeService().unRegisterGroupListener(groupId)
}

private fun releaseMeshMonitor(meshId: String) {
    DeviceUtil.sceneService.executeService().unRegisterMeshDevListener(meshId)
}

private fun releaseSigMeshMonitor(meshId: String) {
    DeviceUtil.sceneService.executeService().unRegisterSigMeshDevListener(meshId)
}

/**
 * Unregisters according to the executor type. A device action looks up the device and releases the
 * mesh, sig mesh or plain device listener, checked in that order. deviceGroupDpIssue parses
 * entityId into a Long group id. Any other executor, a null entityId or an unknown device does
 * nothing.
 */
fun SceneAction.releaseMonitor() {
    when (actionExecutor) {
        in deviceTypeActionArray -> {
            entityId?.let { DeviceUtil.getDevice(it) }?.let {
                when {
                    it.isBlueMesh -> releaseMeshMonitor(it.meshId)
                    it.isSigMesh -> releaseSigMeshMonitor(it.meshId)
                    else -> releaseDeviceMonitor(it.devId)
                }
            }
        }
        "deviceGroupDpIssue" -> {
            releaseGroupMonitor(NumberUtils.toLong(entityId))
        }
        else -> {
        }
    }
}
