/*
 * Bridges the Business listener for standard scene info to the SDK IResultCallback, which takes no
 * value, so success only signals completion and the fetched StandardSceneInfo list is not
 * forwarded.
 */
package com.calverex.smart.scene.lib.service.execute

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.api.IResultCallback

import java.util.ArrayList

class ExecuteGetStandardInfoListener(private val callback: IResultCallback?) : Business.ResultListener<ArrayList<StandardSceneInfo>> {
    override fun onFailure(
        response: BusinessResponse?,
        result: ArrayList<StandardSceneInfo>?,
        message: String?
    ) {
        // The error code and message come from the response, or are null when the response is
        // null.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(
        response: BusinessResponse?,
        result: ArrayList<StandardSceneInfo>?,
        message: String?
    ) {
        callback?.onSuccess()
    }
}
