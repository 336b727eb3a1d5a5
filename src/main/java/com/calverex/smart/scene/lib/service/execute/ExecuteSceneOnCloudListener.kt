/*
 * Logs and forwards the outcome of a cloud scene execution, tagging each log line with the scene
 * ID the listener was created for, then notifies the optional SDK IResultCallback.
 */
package com.calverex.smart.scene.lib.service.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IResultCallback

class ExecuteSceneOnCloudListener(private val sceneId: String, private val callback: IResultCallback?) : Business.ResultListener<Boolean> {
    override fun onFailure(response: BusinessResponse?, result: Boolean?, message: String?) {
        // This logs even when the callback is null, so failures stay visible without a listener.
        L.e("cloudScene publish", "$sceneId code:${response?.errorCode} error:${response?.errorMsg}")
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, result: Boolean?, message: String?) {
        L.i("cloudScene publish", "$sceneId success")
        callback?.onSuccess()
    }
}
