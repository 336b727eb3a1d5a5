/*
 * Bridges the Business listener for a city lookup by ID to an IResultCallback of LocationCity: a
 * failure forwards the response's error code and message, and a success forwards the city.
 */
package com.calverex.smart.scene.lib.service.condition

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.LocationCity

class ConditionGetLocalByCityIdListener(
    private val callback: IResultCallback<LocationCity>?
) : Business.ResultListener<LocationCity> {

    override fun onFailure(response: BusinessResponse?, result: LocationCity?, message: String?) {
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, result: LocationCity?, message: String?) {
        // A null result is passed through unchanged, since nothing checks it here.
        callback?.onSuccess(result)
    }
}
