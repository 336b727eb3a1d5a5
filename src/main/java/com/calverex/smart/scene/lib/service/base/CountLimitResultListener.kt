/*
 * Relays either the CountLimit result or the failure's code and message from the business layer to
 * an optional caller callback.
 */
package com.calverex.smart.scene.lib.service.base

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.CountLimit

internal class CountLimitResultListener(private val callback: IResultCallback<CountLimit>?) :
    Business.ResultListener<CountLimit> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: CountLimit?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: CountLimit?, apiName: String?) {
        // The CountLimit object is handed over as received, null included.
        callback?.onSuccess(bizResult)
    }
}
