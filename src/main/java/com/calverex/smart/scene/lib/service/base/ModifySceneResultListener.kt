/*
 * Relays the result of a scene modification sent with the clean flag set to false, passing either
 * the scene or the error to the caller.
 */
package com.calverex.smart.scene.lib.service.base

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.NormalScene

internal class ModifySceneResultListener(private val callback: IResultCallback<NormalScene>?) :
    Business.ResultListener<NormalScene> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
        // Forwards the returned NormalScene unchanged, so a null result is passed through as null.
        callback?.onSuccess(bizResult)
    }
}
