/*
 * Fetches remote config, then asks the User Messaging Platform to update consent information, and
 * after that starts Mobile Ads with a list of test devices. Control passes through nested
 * callbacks. The remote fetch callback builds the consent parameters, and the consent request then
 * reaches either MultiCallbackHandler on success or the failure listener. The success lambda calls
 * onCompleted and then launches ads setup in a main-thread coroutine, whose errors are caught by
 * the scope's handler and do not reach the caller.
 */
package com.ralletia.android.ledlight.utils

import android.app.Activity
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.ads.MultiCallbackHandler
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ConfigManager private constructor(val activity: Activity) {
    /**
     * The companion builds the single instance through SingletonHolder with the private
     * constructor, so callers cannot construct one directly.
     */
    companion object : SingletonHolder<ConfigManager, Activity>(::ConfigManager)

    // Supervisor job to ensure child coroutines do not cancel parent coroutine
    // when error occurs
    private val scope = CoroutineScope(
        Dispatchers.Main
                + SupervisorJob()
                + CoroutineExceptionHandler { _, throwable ->
            // the error is read and otherwise ignored
            throwable.message
        }
    )

    /**
     * onCompleted is driven by the consent callbacks, not by the end of the remote fetch; if
     * RemoteConfigManager.getInstance() returns null the whole chain is skipped and onCompleted is
     * never called.
     */
    fun fetchAllConfigs(
        localRepository: LocalRepository,
        onCompleted: () -> Unit
    ) {

        RemoteConfigManager.getInstance()?.fetchConfig {
            // Debug settings force the EEA geography only on devices whose hashed IDs are added
            // here; other devices get their real consent geography.
            val debugSettings = ConsentDebugSettings.Builder(activity)
            debugSettings.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            debugSettings.addTestDeviceHashedId("0ADB433170D8BBCF579DD91787FA4AEE")
            debugSettings.addTestDeviceHashedId("8D75CEDAC01C1D73C3D7619D39FE0F02")
            debugSettings.addTestDeviceHashedId("645ED298E448CBA496B40D99930F35ED")
            debugSettings.addTestDeviceHashedId("4DD80412788FD519E3ECE541517A274D")
            debugSettings.addTestDeviceHashedId("69BE2483D95B7FC66F748055A21D981C")
            debugSettings.addTestDeviceHashedId("30B4AEEB48560B41AA4BCC55A827D426")
            debugSettings.addTestDeviceHashedId("8557CFEC5B931330585641076878FC45")
            debugSettings.addTestDeviceHashedId("2C6083BE08235055F4B4808CDE390071")
            debugSettings.addTestDeviceHashedId("B63A0A845D2EDC80197F29281218E112")
            debugSettings.addTestDeviceHashedId("5E68C5269B3E2F780E9D188F071F42B8")
            debugSettings.addTestDeviceHashedId("41264A08298FFEFD1AF54B5C66BE2CDC")
            debugSettings.addTestDeviceHashedId("AF8003BA9B7B2A3265AF2CC5C4AB2796")
            val builder = ConsentRequestParameters.Builder()
            builder.setConsentDebugSettings(debugSettings.build())
            val params = builder.build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // MultiCallbackHandler is the success listener and the trailing lambda below is the
            // failure listener.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                MultiCallbackHandler(
                    this@ConfigManager,
                    consentInformation
                ) { _: Boolean ->
                    onCompleted()

                    // onCompleted has already returned by the time this runs, so the caller
                    // carries on without waiting for Mobile Ads to initialize.
                    scope.launch {
                        MobileAds.initialize(
                            activity,
                            SplashAdsInitListener(this@ConfigManager, localRepository)
                        )
                        // Ad test devices are configured independently of the consent debug
                        // devices above, so a device can appear in one list and not the other.
                        val testDeviceIds = listOf(
                            "B63A0A845D2EDC80197F29281218E112",
                            "8D75CEDAC01C1D73C3D7619D39FE0F02",
                            "5E68C5269B3E2F780E9D188F071F42B8",
                            "0ADB433170D8BBCF579DD91787FA4AEE",
                            "645ED298E448CBA496B40D99930F35ED",
                            "4DD80412788FD519E3ECE541517A274D",
                            "F4C5529726C25A08510E3684E564B93E",
                            "41264A08298FFEFD1AF54B5C66BE2CDC",
                            "AF8003BA9B7B2A3265AF2CC5C4AB2796"
                        )
                        // The configuration is set globally on MobileAds, so it applies to ad
                        // requests made from any screen afterwards.
                        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                        MobileAds.setRequestConfiguration(configuration)
                    }
                }) {
                // On consent update failure, completion is still reported, but ads are not
                // initialized on this path.
                onCompleted()
            }
        }

    }
}
