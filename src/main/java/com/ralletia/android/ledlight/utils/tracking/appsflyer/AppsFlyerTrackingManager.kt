/*
 * Logs ad request, ad completion and ad revenue events to AppsFlyer. Each event builds a map with
 * the same placement and type keys, plus fixed "Admob" mediation and network values, and sends it
 * through the AppsFlyerLib singleton with the stored context. The companion passes the constructor
 * reference to SingletonHolder, which is where callers get the manager from.
 */
package com.ralletia.android.ledlight.utils.tracking.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.ralletia.android.ledlight.utils.SingletonHolder
import java.util.HashMap

class AppsFlyerTrackingManager(private val context: Context) : TrackingAppsFlyerService {
    fun trackAdComplete(adPlacement: String, adType: AppsFlyerParam.AdType) {
        // The request and completion maps differ only in the event name passed to logEvent.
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
     * The paid value of one ad, as AppsFlyer's ad revenue event with the same placement keys.
     */
    fun trackAdRevenue(
        adPlacement: String, adUnitId: String, revenue: Double, adType: AppsFlyerParam.AdType,
        valueMicros: Long, currencyCode: String, precisionType: Int
    ) {
        val map = HashMap<String, Any>()
        map["af_astra_ad_placement"] = adPlacement
        map["af_astra_ad_unit_id"] = adUnitId
        map["af_astra_ad_type"] = adType.value
        map["af_astra_ad_mediation"] = "Admob"
        map["af_astra_ad_network"] = "Admob"
        // af_revenue is logged just as the caller gives it, next to the raw valueMicros, and this
        // method does not compute one from the other.
        map["af_revenue"] = revenue
        map["af_currency"] = currencyCode
        map["af_astra_value_micros"] = valueMicros
        map["af_astra_precision_type"] = precisionType
        AppsFlyerLib.getInstance().logEvent(context, "af_astra_ad_revenue", map)
    }

    companion object : SingletonHolder<AppsFlyerTrackingManager, Context>(::AppsFlyerTrackingManager)
}
