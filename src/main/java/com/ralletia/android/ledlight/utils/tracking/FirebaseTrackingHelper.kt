/*
 * Sends analytics events to Firebase Analytics through one shared helper. getInstance stores the
 * FirebaseAnalytics object in a companion field and returns the single helper, and every tracking
 * function reads that field. So getInstance must run before any other call, or the lateinit field
 * throws. Instance methods hand each call on to the companion, and the enums supply the fixed text
 * values used as event parameters.
 */
package com.ralletia.android.ledlight.utils.tracking

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

class FirebaseTrackingHelper: TrackingServices {

    /**
     * The nested object is set up the first time getInstance reads it, so the process holds only
     * one helper however many times getInstance runs.
     */
    private object Holder { val helper = FirebaseTrackingHelper() }
    /**
     * Each value's text is sent as the onboarding_condition parameter of the onboarding_view
     * event.
     */
    enum class OnboardingCondition(val condition: String) {
        VIDEO("video"),
        SURVEY("survey"),
        ONBOARDING_1("onboarding_1"),
        ONBOARDING_2("onboarding_2"),
        ONBOARDING_3("onboarding_3"),
        ONBOARDING_4("onboarding_4"),
        ONBOARDING_HOME("onboarding_home"),
        PAYWALL("paywall")
    }
    /**
     * Each value's text is sent as the alert_condition parameter by both the sale alert open and
     * sale alert view events.
     */
    enum class PaywallCondition(val condition: String) {
        ONBOARDING("onboarding"),
        REOPEN("reopen"),
        LIMIT("limit"),
        SETTING("setting"),
        ICON("icon")
    }

    /**
     * trackAddLightCondition takes a plain String, so callers hand it this enum's condition text
     * rather than the enum itself.
     */
    enum class AddLightCondition(val condition: String) {
        MENU("menu"),
        HOME("home"),
        MUSIC("music"),
        CUSTOMIZE("customize")
    }

    companion object {
        /**
         * Every getInstance call assigns this field again, and the most recent context decides
         * which FirebaseAnalytics object is stored.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics

        @JvmStatic
        fun getInstance(context: Context): FirebaseTrackingHelper {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            return Holder.helper
        }

        @JvmStatic
        fun trackEvent(eventName: String) {
            // The empty block logs the event with no parameters.
            firebaseAnalytics.logEvent(eventName) {  }
        }

        @JvmStatic
        fun trackEventWithParam(eventName: String, param: String, value: String) {
            firebaseAnalytics.logEvent(eventName) {
                param(param, value)
            }
        }

        @JvmStatic
        fun trackAdImpression(adValue: AdValue, responseInfo: ResponseInfo, format: String, adUnitId: String) {
            // The micro-unit amount is turned into whole currency units, so 1,500,000 micros
            // becomes 1.5.
            val value = adValue.valueMicros.toDouble() / 1000000
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION) {
                param("ad_platform", "Admob")
                param("ad_unit_name", adUnitId)
                param("ad_format", format)
                // If the response has no loaded adapter info, ad_source is sent as an empty string
                // rather than left out.
                param("ad_source", responseInfo.loadedAdapterResponseInfo?.adSourceName ?: "")
                param("value", value)
                param("currency", adValue.currencyCode)
            }
        }

        @JvmStatic 
        fun trackAddLightCondition(condition: String) { trackEventWithParam("add_light", "add_light_condition", condition) }
        @JvmStatic
        fun trackConnectSuccess(brand: String, model: String) {
            // The status parameter is always the fixed text "success", and only brand and model
            // change between calls.
            firebaseAnalytics.logEvent("Astra_connect_success") {
                param("status", "success")
                param("brand_name", brand)
                param("model", model)
            }
        }

        @JvmStatic
        fun trackOnboardingView(onboardingCondition: OnboardingCondition) {
            trackEventWithParam("onboarding_view", "onboarding_condition", onboardingCondition.condition)
        }

        @JvmStatic
        fun trackSaleAlertOpen(paywallCondition: PaywallCondition) {
            trackEventWithParam("sale_alert_open", "alert_condition", paywallCondition.condition)
        }

        @JvmStatic
        fun trackSaleAlertView(paywallCondition: PaywallCondition) {
            trackEventWithParam("sale_alert_view", "alert_condition", paywallCondition.condition)
        }
        @JvmStatic
        fun setUserProperty(name: String, value: String) {
            firebaseAnalytics.setUserProperty(name, value)
        }
    }
    // The screens call the companion's tracking functions on the instance that getInstance
    // returns; these hand each call on to the companion (their JVM names differ from the
    // companion's static ones).
    @JvmName("trackEventOnInstance") fun trackEvent(eventName: String) = Companion.trackEvent(eventName)
    @JvmName("trackEventWithParamOnInstance") fun trackEventWithParam(eventName: String, param: String, value: String) = Companion.trackEventWithParam(eventName, param, value)
    @JvmName("trackAdImpressionOnInstance") fun trackAdImpression(adValue: AdValue, responseInfo: ResponseInfo, format: String, adUnitId: String) =
        Companion.trackAdImpression(adValue, responseInfo, format, adUnitId)
    @JvmName("trackAddLightConditionOnInstance") fun trackAddLightCondition(condition: String) = Companion.trackAddLightCondition(condition)
    @JvmName("trackConnectSuccessOnInstance") fun trackConnectSuccess(brand: String, model: String) = Companion.trackConnectSuccess(brand, model)
    @JvmName("trackOnboardingViewOnInstance") fun trackOnboardingView(onboardingCondition: OnboardingCondition) = Companion.trackOnboardingView(onboardingCondition)
    @JvmName("trackSaleAlertOpenOnInstance") fun trackSaleAlertOpen(paywallCondition: PaywallCondition) = Companion.trackSaleAlertOpen(paywallCondition)
    @JvmName("trackSaleAlertViewOnInstance") fun trackSaleAlertView(paywallCondition: PaywallCondition) = Companion.trackSaleAlertView(paywallCondition)
    /**
     * These parameters are nullable, unlike the companion's, so null becomes an empty string
     * before it reaches Firebase.
     */
    @JvmName("setUserPropertyOnInstance") fun setUserProperty(name: String?, value: String?) = Companion.setUserProperty(name.orEmpty(), value.orEmpty())

    /**
     * Only the instance offers this function. Each null argument leaves its parameter out, so
     * passing four nulls logs the event with no parameters.
     */
    fun trackUserActivity(music: String?, routine: String?, scenario: String?, area: String?) {
        firebaseAnalytics.logEvent("Astra_user_activity") {
            music?.let { param("music", it) }
            routine?.let { param("routine", it) }
            scenario?.let { param("scenario", it) }
            area?.let { param("area", it) }
        }
    }
}
