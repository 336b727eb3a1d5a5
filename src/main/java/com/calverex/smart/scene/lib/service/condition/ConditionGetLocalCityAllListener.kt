/*
 * Bridges the Business listener for the list of all cities to a callback typed on List of
 * LocationCity, and the ArrayList that the network layer delivers is handed over as that List.
 */
package com.calverex.smart.scene.lib.service.condition

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.LocationCity

import java.util.ArrayList

class ConditionGetLocalCityAllListener(
    private val callback: IResultCallback<List<LocationCity>>?
) : Business.ResultListener<ArrayList<LocationCity>> {

    override fun onFailure(
        response: BusinessResponse?,
        result: ArrayList<LocationCity>?,
        message: String?
    ) {
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(
        response: BusinessResponse?,
        result: ArrayList<LocationCity>?,
        message: String?
    ) {
        // The result is passed as it is, including null when none is supplied.
        callback?.onSuccess(result)
    }
}
