/*
 * Splash screen that decides where the app goes after launch. Without a Wi-Fi, cellular or
 * Ethernet connection it shows a retry dialog. With one, a launch carrying a "type_sale" extra
 * goes straight to the main screen. Any other launch first connects billing, queries purchases,
 * fetches remote configs and stores the premium flag. The first such run then waits two seconds,
 * while later runs fetch and show an app-open ad. Routing then opens the tutorial or the main
 * screen.
 */
package com.ralletia.android.ledlight.ui.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.applySlideInTransition
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.databinding.ActivitySplashBinding
import com.ralletia.android.ledlight.ui.ads.AppOpenAds
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.billing.BillingHelper
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.customize.NoInternetFragmentDialog
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.utils.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private val binding by activityViewBinding(ActivitySplashBinding::inflate)

    @Inject
    lateinit var localRepository: LocalRepository

    private val splashViewModel: SplashViewModel by viewModels<SplashViewModel>()

    /**
     * The callback is wired at construction, so onBillingSetupFinished runs once startConnection
     * has finished setup.
     */
    private val billingHelper = BillingHelper().apply { onSetupFinished = ::onBillingSetupFinished }

    override fun initViews() {
        val typeData =  intent?.extras?.getString("type_sale")
        if (isNetworkAvailable(this)){
            openMainOrSaleCheck()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Opens the main screen and finishes this activity, so Back does not return to the splash.
     */
    override fun onBillingUpdated() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        applySlideInTransition()
    }

    companion object {
        /**
         * Checks only the transport type, not whether traffic actually gets through. A null active
         * network or null capabilities gives false, as does any transport other than these three.
         */
        fun isNetworkAvailable(activity: BaseActivity): Boolean {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }

    fun openMainOrSaleCheck(){
        // Comparing with true treats a missing extras bundle the same as a missing key.
        if (intent?.extras?.containsKey("type_sale") == true) {
            Intent(this, MainActivity::class.java).let {
                it.putExtra("open_from_notification_sale", true)
                startActivity(it)
                finish()
                applySlideInTransition()
            }
        } else billingHelper.startConnection(this)
    }

    fun showNoInternetDialog(){
        val dialog = NoInternetFragmentDialog()
        // While still offline, each retry shows a fresh dialog, so the user can repeat this
        // indefinitely.
        dialog.onRetryClick = {
            if (isNetworkAvailable(this)){
                openMainOrSaleCheck()
            } else showNoInternetDialog()
        }
        dialog.show(supportFragmentManager, "NoInternetFragmentDialog")
    }

    /**
     * Routes to the tutorial when KEY_FIRST_TIME_OPEN_APP is true or absent, and to the main
     * screen otherwise.
     */
    private suspend fun initSplash(isShowAds: Boolean) {
        // The first-run path has no ad, so a fixed 2000 ms pause keeps the splash visible.
        if (isShowAds) delay(2000)
        if (splashViewModel.localRepository.preferences.getBoolean("KEY_FIRST_TIME_OPEN_APP", true)) {
            // Records the launch time in epoch milliseconds; commit writes synchronously before
            // the activity finishes.
            splashViewModel.localRepository.preferences.edit().putLong("first_open_date", System.currentTimeMillis()).commit()
            startActivity(Intent(this, TutorialActivity::class.java))
            finish()
            applySlideInTransition()
        } else {
            Intent(this, MainActivity::class.java).let {
                startActivity(it)
                finish()
                applySlideInTransition()
            }
        }
    }

    private fun onBillingSetupFinished() {
        // Premium state is passed through the config fetch, so routing starts only after both
        // finish.
        billingHelper.queryPurchasedProducts({ isPremium ->
            ConfigManager.getInstance(this)?.fetchAllConfigs(localRepository) {
                PaywallManager.getInstance()?.isPremium = isPremium
                val firstOpenAoa = splashViewModel.localRepository.preferences.getBoolean("KEY_FIRST_OPEN_AOA", true)
                if (firstOpenAoa){
                    // The flag is cleared before routing, so every later launch takes the ad
                    // branch below.
                    splashViewModel.localRepository.preferences.edit().putBoolean("KEY_FIRST_OPEN_AOA", false).commit()
                    lifecycleScope.launch {
                        initSplash(isShowAds = true)
                    }
                } else {
                    AppOpenAds.getInstance(this)?.fetchAd(localRepository) {
                        // Routing is deferred to the ad's completion callback, so the next screen
                        // opens only after the ad step ends.
                        AppOpenAds.getInstance(this)?.showAdIfAvailable("Splash") {
                            lifecycleScope.launch {
                                initSplash(isShowAds = false)
                            }
                        }
                    }
                }
            }
        }, {
        })
    }
}
