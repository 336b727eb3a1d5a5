// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.ext.CountLimit

/** Saving, reading, changing and deleting scenes of a home (relationId). */
interface IBaseService {
    fun deleteBatchSceneData(relationId: Long, sceneIds: MutableList<String>?, listener: IResultCallback<Boolean>?)
    fun deleteScene(sceneId: String, callback: IResultCallback<Boolean>?)
    fun deleteSceneWithHomeId(relationId: Long, sceneId: String, callback: IResultCallback<Boolean>?)
    fun disableAutomation(sceneId: String, callback: IResultCallback<Boolean>?)
    fun enableAutomation(sceneId: String, callback: IResultCallback<Boolean>?)
    fun enableAutomationWithTime(sceneId: String, time: Int, callback: IResultCallback<Boolean>?)
    fun getCountLimit(relationId: Long, callback: IResultCallback<CountLimit>?)
    fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?)
    fun getSceneDetail(relationId: Long, sceneId: String, callback: IResultCallback<NormalScene>?)
    fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?)
    fun modifyScene(sceneId: String, sceneData: NormalScene, callback: IResultCallback<NormalScene>?)
    fun modifyScene(needCleanGidSid: Boolean?, sceneId: String, sceneData: NormalScene, callback: IResultCallback<NormalScene>?)
    fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<NormalScene>?)
    fun sortSceneList(relationId: Long, sceneIds: MutableList<String>, callback: IResultCallback<Boolean>?)
    fun onDestroy()
}
