/*
 * Wraps Firebase Remote Config as a singleton that is set up lazily and reads typed parameters.
 * fetchConfig must run first. Until it stores the instance, every readParam call returns null, so
 * the paywall and sale getters fall back to hard-coded defaults and the ad getters return null.
 * readParam picks a Firebase getter by the requested class and parses any other class from the
 * parameter's JSON string with Gson.
 */
package com.ralletia.android.ledlight.utils.remote

import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.AdmobBannerConfig
import com.ralletia.android.ledlight.data.models.AdmobInterstitialConfig
import com.ralletia.android.ledlight.data.models.AdmobInterstitialPaywallConfig
import com.ralletia.android.ledlight.data.models.PaywallConfig
import com.ralletia.android.ledlight.data.models.SaleConfig
import com.ralletia.android.ledlight.utils.SingletonNonContextHolder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson

class RemoteConfigManager : IRemoteConfigApi {

    /**
     * The companion gives callers one shared instance, built by the lambda.
     */
    companion object : SingletonNonContextHolder<RemoteConfigManager>({ RemoteConfigManager() })

    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Only the first call sets up and fetches; later calls run the callback at once without
     * fetching again.
     */
    override fun fetchConfig(activateFetched: () -> Unit) {
        if (firebaseRemoteConfig == null) {
            val config = FirebaseRemoteConfig.getInstance() //Init config
            Firebase.remoteConfig.apply {
                // Always fetch fresh values, fall back to the bundled defaults
                setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
                setDefaultsAsync(R.xml.remote_config_defaults)
                // The callback runs when the fetch completes, whether it succeeded or failed, so
                // the callback alone does not show that fresh values arrived.
                fetchAndActivate().addOnCompleteListener { activateFetched.invoke() }
            }
            // The field is set before the fetch completes, so reads made in the meantime get
            // values from before this fetch.
            firebaseRemoteConfig = config
        } else {
            activateFetched.invoke()
        }
    }

    override fun getAdmobBannerConfig(): AdmobBannerConfig? {
        return readParam(ConfigParam.ADMOB_BANNER_CONFIG, AdmobBannerConfig::class.java)
    }

    override fun getAdmobInterstitialConfig(): AdmobInterstitialConfig? {
        return readParam(ConfigParam.ADMOB_INTERSTITIAL_CONFIG, AdmobInterstitialConfig::class.java)
    }

    override fun getAdmobInterstitialPaywallConfig(): AdmobInterstitialPaywallConfig? {
        return readParam(
            ConfigParam.ADMOB_INTERSTITIAL_PAYWALL_CONFIG,
            AdmobInterstitialPaywallConfig::class.java
        )
    }

    /**
     * With no stored instance, a blank value or JSON that fails to parse, the paywall config gets
     * both flags set to true.
     */
    override fun getPaywallConfig(): PaywallConfig {
        return readParam(ConfigParam.SHOW_PAYWALL, PaywallConfig::class.java)
            ?: PaywallConfig(true, true)
    }

    override fun getSaleConfig(): SaleConfig {
        return readParam(ConfigParam.SALE_CONFIG, SaleConfig::class.java)
            ?: SaleConfig(true, 5, true, 5, 120L)
    }

    /** The one-argument form: the type comes from the call site. */
    inline fun <reified T> readParam(paramName: ConfigParam): T? = readParam(paramName, T::class.java)

    // Other names the screens use for readParam.
    fun <T> readAs(paramName: ConfigParam, valueType: Class<T>): T? = readParam(paramName, valueType)

    fun <T> getConfigObject(paramName: ConfigParam, valueType: Class<T>): T? = readParam(paramName, valueType)

    @Suppress("UNCHECKED_CAST")
    fun <T> readParam(paramName: ConfigParam, valueType: Class<T>): T? {
        val param = paramName
        val c = valueType
        return when (c) {
            String::class.java -> {
                firebaseRemoteConfig?.getString(param.key) as? T
            }

            Boolean::class.java -> {
                firebaseRemoteConfig?.getBoolean(param.key) as? T
            }

            Long::class.java -> {
                firebaseRemoteConfig?.getLong(param.key) as? T
            }

            Int::class.java -> {
                // Firebase returns whole numbers only as Long, and toInt keeps just the low 32
                // bits, so 4294967297 reads as 1.
                firebaseRemoteConfig?.getLong(param.key)?.toInt() as? T
            }

            Double::class.java -> {
                firebaseRemoteConfig?.getDouble(param.key) as? T
            }

            Float::class.java -> {
                firebaseRemoteConfig?.getDouble(param.key)?.toFloat() as? T
            }

            else -> {
                // A missing instance gives null here, and a blank value is turned into null on the
                // next step rather than handed to Gson.
                val rawJson = firebaseRemoteConfig?.getString(param.key) ?: return null
                return if (rawJson.isBlank()) {
                    null
                } else {
                    val gson = Gson()
                    try {
                        // Malformed JSON or a type mismatch throws, and the catch turns it into
                        // null, so callers get the same result as for a missing value.
                        gson.fromJson(rawJson, c)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }
}
