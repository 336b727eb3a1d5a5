/*
 * Singleton IBaseService that forwards each scene request to a single shared SceneBusiness. Every
 * call wraps the caller's IResultCallback in a new result listener made for that operation. The
 * result then travels from SceneBusiness through that listener back to the caller. The only state
 * kept between calls is that business object. Callers may pass a null callback, in which case the
 * listener simply discards the outcome.
 */
package com.calverex.smart.scene.lib.service.base

import android.annotation.SuppressLint
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IBaseService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.ext.CountLimit

@SuppressLint("ThingCheckDestroy")
object BaseService : IBaseService {

    /**
     * Created once with the object and used by every request, so all callers go through this same
     * SceneBusiness instance.
     */
    private val baseBusiness = SceneBusiness()

    override fun deleteBatchSceneData(
        relationId: Long,
        sceneIds: MutableList<String>?,
        listener: IResultCallback<Boolean>?
    ) {
        // Sends the ids as a comma-separated list without brackets or spaces
        val result = sceneIds.toString()
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "")
        // For example, a list holding s1 and s2 prints as [s1, s2] and is sent as s1,s2.
        baseBusiness.deleteBatchSceneData(relationId, result, BatchDeleteSceneDataResultListener(listener))
    }

    override fun deleteScene(sceneId: String, callback: IResultCallback<Boolean>?) {
        // Its listener reports a missing success result as false, unlike the batch delete's
        // listener, which forwards the result as received, null included.
        baseBusiness.deleteScene(sceneId, DeleteSceneResultListener(callback))
    }

    override fun deleteSceneWithHomeId(relationId: Long, sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.deleteSceneWithHomeId(relationId, sceneId, DeleteSceneWithHomeIdResultListener(callback))
    }

    override fun disableAutomation(sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.disableAutomation(sceneId, DisableAutomationResultListener(callback))
    }

    override fun enableAutomation(sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.enableAutomation(sceneId, EnableAutomationResultListener(callback))
    }

    /**
     * time is forwarded as given, with no check on its value here.
     */
    override fun enableAutomationWithTime(sceneId: String, time: Int, callback: IResultCallback<Boolean>?) {
        baseBusiness.enableAutomationWithTime(sceneId, time, EnableAutomationWithTimeResultListener(callback))
    }

    override fun getCountLimit(relationId: Long, callback: IResultCallback<CountLimit>?) {
        baseBusiness.getCountLimit(relationId, CountLimitResultListener(callback))
    }

    /**
     * Both list queries get an ArrayList from their listener, which is handed to the caller as the
     * MutableList the interface declares.
     */
    override fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?) {
        baseBusiness.getSceneALlMemberCache(relationId, SceneAllMemberCacheResultListener(callback))
    }

    override fun getSceneDetail(
        relationId: Long,
        sceneId: String,
        callback: IResultCallback<NormalScene>?
    ) {
        baseBusiness.getSceneDetail(relationId, sceneId, SceneDetailResultListener(callback))
    }

    override fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?) {
        baseBusiness.getSimpleSceneAll(relationId, SimpleSceneAllResultListener(callback))
    }

    override fun modifyScene(
        sceneId: String,
        sceneData: NormalScene,
        callback: IResultCallback<NormalScene>?
    ) {
        // This overload always sends false for the clean flag, while the overload below forwards
        // the caller's value, which may be null.
        baseBusiness.modifyScene(sceneId, sceneData, false, ModifySceneResultListener(callback))
    }

    override fun modifyScene(
        needCleanGidSid: Boolean?,
        sceneId: String,
        sceneData: NormalScene,
        callback: IResultCallback<NormalScene>?
    ) {
        baseBusiness.modifyScene(sceneId, sceneData, needCleanGidSid, ModifySceneWithCleanResultListener(callback))
    }

    override fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<NormalScene>?) {
        baseBusiness.saveScene(relationId, sceneData, SaveSceneResultListener(callback))
    }

    override fun sortSceneList(relationId: Long, sceneIds: MutableList<String>, callback: IResultCallback<Boolean>?) {
        baseBusiness.sortSceneList(relationId, sceneIds, SortSceneListResultListener(callback))
    }

    override fun onDestroy() {

    }

}
