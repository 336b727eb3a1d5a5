/*
 * Routes each recommendation request of IRecommendService through one shared SceneBusiness
 * instance. Each method calls the SceneBusiness method of the same name with the same arguments,
 * plus an anonymous Business.ResultListener. That listener turns the result back into the caller's
 * IResultCallback: a failure becomes onError with the response's error code and message, and a
 * success becomes onSuccess with the parsed result. Nullable callbacks are called with safe calls,
 * so a null callback silently drops the outcome. Only requireRecommendMatch,
 * requireRecommendMatchTwo and unlikeRecommend turn a null Boolean result into false.
 */
package com.calverex.smart.scene.lib.service.recommend

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IRecommendService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.RecommendScene
import com.calverex.smart.scene.model.ext.ProductUrl
import com.calverex.smart.scene.model.ext.PublicProductUrl
import com.calverex.smart.scene.model.recommend.RecommendPlainScene

@SuppressLint("ThingCheckDestroy")
object RecommendService : IRecommendService {

    /**
     * Every method in this object sends its request through this one SceneBusiness. It is created
     * together with the object and never replaced, so all callers share it.
     */
    private val recommendBusiness = SceneBusiness()

    /**
     * Passes relationId to SceneBusiness.getCollectAll. The ArrayList that the listener receives
     * goes to the callback as its List, unchanged and possibly null.
     */
    override fun getCollectAll(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>?>?
    ) {
        recommendBusiness.getCollectAll(relationId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                // bizResponse is nullable, so when there is no response both the error code and
                // the message reach the caller as null. Any partial bizResult is discarded on
                // failure.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                // A null result is passed on as null, not as an empty list, so callers must handle
                // both an empty list and null.
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Follows the same forwarding pattern as getCollectAll, for the home recommendation request.
     * It passes the list or null to the callback without changes.
     */
    override fun getHomeRecommend(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>?>?
    ) {
        recommendBusiness.getHomeRecommend(relationId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * productId and site go to SceneBusiness without any check. The result arrives as a
     * ProductUrl, while getProductUrl below returns a PublicProductUrl for the same three
     * arguments.
     */
    override fun getOemProductUrl(
        relationId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<ProductUrl?>?
    ) {
        recommendBusiness.getOemProductUrl(relationId, productId, site, object :
            Business.ResultListener<ProductUrl> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ProductUrl?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ProductUrl?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getProductUrl(
        relationId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<PublicProductUrl?>?
    ) {
        // Same arguments as getOemProductUrl, but sent to the SceneBusiness.getProductUrl request,
        // and the listener is typed to PublicProductUrl.
        recommendBusiness.getProductUrl(relationId, productId, site, object :
            Business.ResultListener<PublicProductUrl> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: PublicProductUrl?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: PublicProductUrl?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getRecommendAll(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>?>?
    ) {
        // Same shape as getCollectAll, against SceneBusiness.getRecommendAll. Null and empty
        // results reach the caller unchanged.
        recommendBusiness.getRecommendAll(relationId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * size is passed on without validation, so handling of zero or negative values depends on
     * SceneBusiness and the server it calls.
     */
    override fun getRecommendsByDevice(
        relationId: Long,
        deviceId: String,
        size: Int,
        callback: IResultCallback<List<RecommendScene>?>?
    ) {
        recommendBusiness.getRecommendsByDevice(relationId, deviceId, size, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendScene>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * sceneData may be null and is forwarded as it is. Unlike the match and unlike calls below,
     * this Boolean result is not coerced, so onSuccess can receive null.
     */
    override fun handleRecommend(
        relationId: Long,
        sceneId: String,
        action: String,
        sceneData: NormalScene?,
        callback: IResultCallback<Boolean?>?
    ) {
        recommendBusiness.handleRecommend(relationId, sceneId, action, sceneData, object :
            Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun onDestroy() {
        
    }

    /**
     * Fetches a single recommendation by sceneId. A successful response with no body reaches the
     * caller as onSuccess(null), which is different from an error.
     */
    override fun requestRecommendDetail(
        relationId: Long,
        sceneId: String,
        callback: IResultCallback<RecommendScene?>?
    ) {
        recommendBusiness.requestRecommendDetail(relationId, sceneId, object :
            Business.ResultListener<RecommendScene> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: RecommendScene?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: RecommendScene?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Unlike every other method here, this callback is non-null and called directly, so whichever
     * branch the listener takes always reaches it. devIds is one String and is passed on without
     * being split or checked.
     */
    override fun requestRecommendSceneWithDeviceIds(
        relationId: Long,
        devIds: String,
        source: Int,
        callback: IResultCallback<ArrayList<RecommendPlainScene>>
    ) {
        recommendBusiness.requestRecommendSceneWithDeviceIds(relationId, devIds, source, object :
            Business.ResultListener<ArrayList<RecommendPlainScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendPlainScene>?,
                apiName: String?
            ) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<RecommendPlainScene>?,
                apiName: String?
            ) {
                callback.onSuccess(bizResult)
            }
        })
    }

    /**
     * The caller gets only a yes or no answer. Errors still go to onError, so a false value means
     * the request succeeded with a negative or empty answer.
     */
    override fun requireRecommendMatch(
        relationId: Long,
        callback: IResultCallback<Boolean?>?
    ) {
        recommendBusiness.requireRecommendMatch(relationId, object :
            Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                // The == true check turns a null result into false, so the caller never sees null
                // here. For example, a listener result of null gives onSuccess(false), and true
                // gives onSuccess(true).
                callback?.onSuccess(bizResult == true)
            }
        })
    }

    /**
     * Same shape as requireRecommendMatch, but against SceneBusiness.requireRecommendMatchTwo. It
     * includes the same null-to-false coercion, so callers can treat the value as a plain Boolean.
     */
    override fun requireRecommendMatchTwo(
        relationId: Long,
        callback: IResultCallback<Boolean?>?
    ) {
        recommendBusiness.requireRecommendMatchTwo(relationId, object :
            Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult == true)
            }
        })
    }

    /**
     * recommendId is a Long, while the detail and handle calls identify scenes by a String
     * sceneId. The two kinds of identifier are not interchangeable between these methods.
     */
    override fun unlikeRecommend(
        relationId: Long,
        recommendId: Long,
        callback: IResultCallback<Boolean?>?
    ) {
        recommendBusiness.unlikeRecommend(relationId, recommendId, object :
            Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                // As in requireRecommendMatch, a missing result is reported as false. A caller
                // cannot tell a null success result apart from an explicit false one.
                callback?.onSuccess(bizResult == true)
            }
        })
    }
}
