/*
 * Turns the business layer's Boolean answer for a single scene deletion into calls on the caller's
 * optional IResultCallback.
 */
package com.calverex.smart.scene.lib.service.base

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback

internal class DeleteSceneResultListener(private val callback: IResultCallback<Boolean>?) :
    Business.ResultListener<Boolean> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        // A null result counts as false here, so only an exact true reaches the caller as true.
        callback?.onSuccess(bizResult == true)
    }
}
