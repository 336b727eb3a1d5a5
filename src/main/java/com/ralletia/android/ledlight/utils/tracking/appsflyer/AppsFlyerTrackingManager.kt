package com.ralletia.android.ledlight.utils.tracking.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.ralletia.android.ledlight.utils.SingletonHolder
import java.util.HashMap

class AppsFlyerTrackingManager(private val context: Context) : TrackingAppsFlyerService {
    /**
     * Sends the same four keys as trackAdRequest; mediation and network are always fixed to
     * "Admob".
     */
    fun trackAdComplete(adPlacement: String, adType: AppsFlyerParam.AdType) {
        val map = HashMap<String, Any>()
        map["af_astra_ad_placement"] = adPlacement
        map["af_astra_ad_type"] = adType.value
        map["af_astra_ad_mediation"] = "Admob"
        map["af_astra_ad_network"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, "af_astra_ad_complete", map);
    }

    fun trackAdRequest(adPlacement: String, adType: AppsFlyerParam.AdType) {
        val map = HashMap<String, Any>()
        map["af_astra_ad_placement"] = adPlacement
        map["af_astra_ad_type"] = adType.value
        map["af_astra_ad_mediation"] = "Admob"
        map["af_astra_ad_network"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, "af_astra_ad_request", map);
    }

    /**
     * Instances come from this companion, built from the constructor reference.
     */
    companion object : SingletonHolder<AppsFlyerTrackingManager, Context>(::AppsFlyerTrackingManager)
}
