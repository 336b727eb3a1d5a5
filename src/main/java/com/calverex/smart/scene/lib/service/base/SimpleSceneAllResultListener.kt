/*
 * Relays the simple scene list from the business layer to an optional caller callback, as either
 * the list or an error code and message.
 */
package com.calverex.smart.scene.lib.service.base

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.NormalScene

internal class SimpleSceneAllResultListener(private val callback: IResultCallback<MutableList<NormalScene>>?) :
    Business.ResultListener<ArrayList<NormalScene>> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<NormalScene>?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<NormalScene>?, apiName: String?) {
        // The ArrayList already satisfies the callback's MutableList type, so it is passed on
        // unchanged, null included.
        callback?.onSuccess(bizResult)
    }
}
