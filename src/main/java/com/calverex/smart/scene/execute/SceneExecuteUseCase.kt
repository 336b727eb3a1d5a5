/*
 * Runs an ExecuteScene, handing it executeSceneOnCloud as the step that sends the scene to the
 * cloud.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.action.SceneAction

// 执行业务逻辑
open class SceneExecuteUseCase(private val executeScene: ExecuteScene) {
    // 执行场景
    suspend fun execute(): ExecuteStatus {
        return executeScene.execute(
            executeSceneOnCloud = ::executeSceneOnCloud
        )
    }

    // 在云端执行场景
    open fun executeSceneOnCloud(sceneId: String, actions: List<SceneAction>) {
        DeviceUtil.sceneService.executeService().executeSceneOnCloud(sceneId)
    }
}
