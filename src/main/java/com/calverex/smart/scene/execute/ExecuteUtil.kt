/*
 * Runs a manual scene execution in the background and delivers the result on the main thread:
 * executeManual turns a NormalScene into an ExecuteScene, runs SceneExecuteUseCase on the IO
 * dispatcher and passes the status to the callback.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.NormalScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExecuteUtil {
    /**
     * With a SupervisorJob, one failed launch does not cancel the shared scope for later calls.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    fun executeManual(scene: NormalScene, callback: IResultCallback<ExecuteStatus>) {
        coroutineScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                SceneExecuteUseCase(
                    ExecuteScene(
                        sceneId = scene.id,
                        actions = scene.actions ?: emptyList(),
                        newLocalScene = scene.isNewLocalScene
                    )
                ).execute()
            }
            callback.onSuccess(result)
        }
    }
}
