/*
 * Bridges the Business listener for a city lookup by coordinate to an IResultCallback of
 * LocationCity, forwarding outcomes the same way as the lookup by city ID.
 */
package com.calverex.smart.scene.lib.service.condition

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.LocationCity

class ConditionGetLocalByCoordinateListener(
    private val callback: IResultCallback<LocationCity>?
) : Business.ResultListener<LocationCity> {

    override fun onFailure(response: BusinessResponse?, result: LocationCity?, message: String?) {
        // A null callback makes both methods no-ops, so nothing is reported.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, result: LocationCity?, message: String?) {
        callback?.onSuccess(result)
    }
}
