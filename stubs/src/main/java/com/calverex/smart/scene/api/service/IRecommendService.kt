// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.RecommendScene
import com.calverex.smart.scene.model.ext.ProductUrl
import com.calverex.smart.scene.model.ext.PublicProductUrl
import com.calverex.smart.scene.model.recommend.RecommendPlainScene

/** Recommended scenes of a home and the product links shown with them. */
interface IRecommendService {
    fun getCollectAll(relationId: Long, callback: IResultCallback<List<RecommendScene>?>?)
    fun getHomeRecommend(relationId: Long, callback: IResultCallback<List<RecommendScene>?>?)
    fun getOemProductUrl(relationId: Long, productId: String, site: String, callback: IResultCallback<ProductUrl?>?)
    fun getProductUrl(relationId: Long, productId: String, site: String, callback: IResultCallback<PublicProductUrl?>?)
    fun getRecommendAll(relationId: Long, callback: IResultCallback<List<RecommendScene>?>?)
    fun getRecommendsByDevice(relationId: Long, deviceId: String, size: Int, callback: IResultCallback<List<RecommendScene>?>?)
    fun handleRecommend(relationId: Long, sceneId: String, action: String, sceneData: NormalScene?, callback: IResultCallback<Boolean?>?)
    fun onDestroy()
    fun requestRecommendDetail(relationId: Long, sceneId: String, callback: IResultCallback<RecommendScene?>?)
    fun requestRecommendSceneWithDeviceIds(relationId: Long, devIds: String, source: Int, callback: IResultCallback<ArrayList<RecommendPlainScene>>)
    fun requireRecommendMatch(relationId: Long, callback: IResultCallback<Boolean?>?)
    fun requireRecommendMatchTwo(relationId: Long, callback: IResultCallback<Boolean?>?)
    fun unlikeRecommend(relationId: Long, recommendId: Long, callback: IResultCallback<Boolean?>?)
}
