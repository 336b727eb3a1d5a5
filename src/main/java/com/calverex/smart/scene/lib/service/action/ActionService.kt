/*
 * Adapts the scene action queries to the IResultCallback interface. Each method hands its request
 * to one shared SceneBusiness and wraps the caller's callback in an anonymous
 * Business.ResultListener. Success forwards the data as received, which may be null. Failure
 * forwards only the error code and message taken from the business response. A null callback still
 * sends the request, but its result is dropped.
 */
package com.calverex.smart.scene.lib.service.action

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo

/**
 * Holds no per-call state beyond the shared actionBusiness. Because onDestroy does nothing, that
 * instance lives as long as the object.
 */
@SuppressLint("ThingCheckDestroy")
object ActionService : IActionService {

    /**
     * Created on first access to ActionService and reused by every method, so all requests go
     * through the same SceneBusiness.
     */
    private val actionBusiness = SceneBusiness()

    override fun onDestroy() {
    }

    override fun getMobileLeftTimes(callback: IResultCallback<ServiceLeftTime>?) {
        actionBusiness.getMobileLeftTimes(object :
            Business.ResultListener<ServiceLeftTime> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: ServiceLeftTime?,
                errorMessage: String?
            ) {
                // Both values come from bizResponse, not from errorMessage. When bizResponse is
                // null, the callback receives onError(null, null).
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: ServiceLeftTime?,
                errorMessage: String?
            ) {
                // There is no null check on data, so an empty success body reaches the caller as
                // onSuccess(null).
                callback?.onSuccess(data)
            }
        })
    }

    override fun getSMSLeftTimes(callback: IResultCallback<ServiceLeftTime>?) {
        actionBusiness.getSMSLeftTimes(object :
            Business.ResultListener<ServiceLeftTime> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: ServiceLeftTime?,
                errorMessage: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: ServiceLeftTime?,
                errorMessage: String?
            ) {
                callback?.onSuccess(data)
            }
        })
    }

    /**
     * The sceneId is passed through unchanged, and getSMSInfo below follows the same pattern.
     */
    override fun getMobileInfo(sceneId: String, callback: IResultCallback<VoiceServiceInfo>?) {
        actionBusiness.getMobileInfo(sceneId, object :
            Business.ResultListener<VoiceServiceInfo> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: VoiceServiceInfo?,
                errorMessage: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: VoiceServiceInfo?,
                errorMessage: String?
            ) {
                callback?.onSuccess(data)
            }
        })
    }

    override fun getSMSInfo(sceneId: String, callback: IResultCallback<SMSServiceInfo>?) {
        actionBusiness.getSMSInfo(sceneId, object :
            Business.ResultListener<SMSServiceInfo> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: SMSServiceInfo?,
                errorMessage: String?
            ) {
                // The data argument of a failure is discarded here, as in every method of this
                // object.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: SMSServiceInfo?,
                errorMessage: String?
            ) {
                callback?.onSuccess(data)
            }
        })
    }

    /**
     * relationId is forwarded as a Long. The result list type is the same ArrayList on both sides,
     * so no conversion is needed.
     */
    override fun getLinkShowLightScene(
        relationId: Long,
        callback: IResultCallback<ArrayList<LinkLightScene>>?
    ) {
        actionBusiness.getLinkShowLightScene(relationId, object :
            Business.ResultListener<ArrayList<LinkLightScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: ArrayList<LinkLightScene>?,
                errorMessage: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: ArrayList<LinkLightScene>?,
                errorMessage: String?
            ) {
                callback?.onSuccess(data)
            }
        })
    }

    /**
     * The listener is typed with ArrayList while the callback takes MutableList. Since ArrayList
     * is a MutableList, the received list is handed over as is, without building a new one.
     */
    override fun getAddServiceAll(callback: IResultCallback<MutableList<ServiceInfo>>?) {
        actionBusiness.getAddServiceAll(object :
            Business.ResultListener<ArrayList<ServiceInfo>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                data: ArrayList<ServiceInfo>?,
                errorMessage: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                data: ArrayList<ServiceInfo>?,
                errorMessage: String?
            ) {
                // This may still pass null when the response carries no list.
                callback?.onSuccess(data)
            }
        })
    }
}
