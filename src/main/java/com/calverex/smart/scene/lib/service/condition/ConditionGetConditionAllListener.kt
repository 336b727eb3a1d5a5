/*
 * Bridges a Business network result listener for the full condition item list to the scene API
 * IResultCallback, forwarding each outcome once to the optional callback.
 */
package com.calverex.smart.scene.lib.service.condition

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.ConditionItemList

class ConditionGetConditionAllListener(
    private val callback: IResultCallback<ConditionItemList>?
) : Business.ResultListener<ConditionItemList> {

    override fun onFailure(
        response: BusinessResponse?,
        result: ConditionItemList?,
        message: String?
    ) {
        // With a null response, both error fields reach the callback as null, and the result and
        // message arguments are dropped.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, result: ConditionItemList?, message: String?) {
        callback?.onSuccess(result)
    }
}
