/*
 * Keeps one remote-control mesh group session in singleton state. initGroupBuilder builds the
 * GroupBuilder from the parameter bean, creates the group model from it, and asynchronously
 * queries the group's devices. That query caches the checked devices as the current selection and
 * all returned devices as the options. addDevInGroup merges new device ids with that cached
 * selection, hands the merged list to the builder and saves the group, reporting per-device mesh
 * failures. initGroupBuilder must run first, since until then the builder and model are null and
 * the other calls do nothing.
 */
package com.calverex.smart.scene.api.util

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupCoreManager
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.rn.WithoutGatewayParamBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

object DevGroupUtil {

    private var iGroupModel: IGroupModel? = null
    private var groupBuilder: GroupBuilder? = null
    private var selectedDeviceList = listOf<DeviceBean>()
    private var deviceOptions = listOf<DeviceBean>()

    /**
     * The new ids come first, in the given order, and ids the lookup cannot resolve are skipped.
     * Previously selected devices are then appended unless the list already contains them, so ids
     * [a, b] with selection [b, c] give [a, b, c].
     */
    private fun setSelectedDev(devIds: List<String>) {
        val list = arrayListOf<DeviceBean>()
        for (devItem in devIds) {
            val device = DeviceUtil.getDevice(devItem) ?: continue
            list.add(device)
        }
        for (device in selectedDeviceList) {
            if (list.contains(device)) continue
            list.add(device)
        }
        groupBuilder?.setAllSelectedBeans(list)
    }

    fun addDevInGroup(
        devIds: List<String>,
        callback: IResultCallback<List<Pair<String, String>>>
    ) {
        setSelectedDev(devIds)
        // Only a MeshGroupResult reaches callback.onSuccess. Each failed device becomes a (devId,
        // tip) pair, and an empty list means every device was saved.
        iGroupModel?.saveGroup(object : IThingDataCallback<IGroupResult> {
            override fun onSuccess(result: IGroupResult?) {
                val failList: ArrayList<Pair<String, String>> = ArrayList()
                if (result is MeshGroupResult) {
                    result.meshGroupFailList?.forEach {
                        failList.add(Pair(it.devId, it.tip))
                    }
                    callback.onSuccess(failList)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }
        })
    }

    fun getDevOptionalListUnderGroup() = deviceOptions

    /**
     * Returns an empty string when there is no builder or the builder has no mesh id.
     */
    fun getGroupBeanMeshId() = groupBuilder?.meshId ?: ""

    fun initGroupBuilder(param: WithoutGatewayParamBean) {
        // The mesh id is read from the anchor device. When devId is null, the lookup is made with
        // an empty id.
        groupBuilder = GroupBuilder.Builder()
            .setLocalId(param.localId)
            .setDevId(param.devId)
            .setMeshId(DeviceUtil.getDevice(param.devId ?: "")?.meshId)
            .setMeshType("1")
            .setCategoryCode(param.categoryCode)
            .setCodeList(param.codes)
            .build()
        groupBuilder?.also {
            GroupCoreManager.newGroupInstance(GroupType.REMOTE_CONTROL_MESH, it)?.also {
                iGroupModel = it
            }
        }

        // On error nothing is updated, so the selection and options keep their previous values.
        iGroupModel?.queryDevicesByGroup(object : IThingDataCallback<List<GroupDeviceDetailBean>?> {
            override fun onError(errorCode: String?, errorMessage: String?) {
            }

            override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
                selectedDeviceList = result?.let {
                    ArrayList(it).filter { it.isChecked }.map { it.deviceBean }
                } ?: listOf()
                deviceOptions = result?.let { ArrayList(it).map { it.deviceBean } } ?: listOf()
            }
        })
    }
}
