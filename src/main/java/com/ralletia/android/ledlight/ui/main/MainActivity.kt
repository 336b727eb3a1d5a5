/*
 * Runs the app's main screen: a five-tab bottom bar over a ViewPager, a center button that opens
 * an add-option dialog, and a banner ad area. initViews does the startup work in order: it checks
 * remote config for a forced update, builds the tabs, connects Sengled MQTT when a name is stored,
 * starts billing, schedules two repeating notification alarms, requests an in-app update, sets the
 * country, handles rating, and finally decides on a sale dialog or paywall in displayPurchase.
 * When billing setup finishes, handleDisplayAds shows or hides ads and tells the home, music and
 * settings pages to refresh their premium UI. Pages are reached through getPageFragment, and
 * launch counters and schedules persist in the view model's preferences.
 */
package com.ralletia.android.ledlight.ui.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.DailyPushConfig
import com.ralletia.android.ledlight.data.models.ForceUpdateVersion
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.ReminderConfig
import com.ralletia.android.ledlight.data.models.TabItem
import com.ralletia.android.ledlight.databinding.ActivityMainBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.base.BaseContainerFragment
import com.ralletia.android.ledlight.ui.billing.BillingHelper
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver.EventBilling
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver.StoreCondition
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.ForceUpdateDialogFragment
import com.ralletia.android.ledlight.ui.home.HomeContainerFragment
import com.ralletia.android.ledlight.ui.home.OptionAddDialogFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter.PAGE
import com.ralletia.android.ledlight.ui.music.MusicContainerFragment
import com.ralletia.android.ledlight.ui.receiver.DailyNotiReceiver
import com.ralletia.android.ledlight.ui.receiver.ReminderNotiReceiver
import com.ralletia.android.ledlight.ui.sale.SaleDialogFragment
import com.ralletia.android.ledlight.ui.settings.SettingContainerFragment
import com.ralletia.android.ledlight.utils.PermissionUtils
import com.ralletia.android.ledlight.utils.RateUtils
import com.ralletia.android.ledlight.utils.TuyaOEMUtils
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper.PaywallCondition
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Hilt annotation, so the viewModels() delegate can receive an injected MainViewModel.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Fragment result key that showSaleDialog listens on for the SaleDialogFragment result.
         */
        private const val REQUEST_SALE = "request_sale"
    }

    private val binding: ActivityMainBinding by activityViewBinding(ActivityMainBinding::inflate)
    private val viewModel: MainViewModel by viewModels()

    private lateinit var adapterMainPager: MainPagerAdapter
    /**
     * The order here is the tab order, and the array's size sets the center button width and the
     * offscreen limit. For example, a 1080 px wide screen divided by 5 tabs gives a 216 px center
     * view.
     */
    private var tabItems: Array<TabItem> =
        arrayOf(
            TabItem(R.string.home, R.drawable.selector_ic_main_home),
            TabItem(R.string.music, R.drawable.selector_ic_main_music),
            TabItem(R.string.edit, R.drawable.selector_ic_main_edit),
            TabItem(R.string.favorite, R.drawable.selector_ic_main_favorite),
            TabItem(R.string.setting, R.drawable.selector_ic_main_setting)
        )

    /**
     * The lambda stored in onSetupFinished calls handleDisplayAds, so ad visibility is recomputed
     * from premium status once the helper reports setup.
     */
    private val billingHelper = BillingHelper().apply {
        onSetupFinished = { handleDisplayAds() }
    }

    /**
     * With SupervisorJob, one failed child coroutine does not cancel the others. The empty
     * CoroutineExceptionHandler swallows uncaught exceptions from coroutines launched in this
     * scope.
     */
    private val job = SupervisorJob()
    private val scope =
        CoroutineScope(Dispatchers.Default + job + CoroutineExceptionHandler { _, _ -> })

    /**
     * Both launchers are registered as fields, because registerForActivityResult must be called
     * before the activity reaches STARTED. Their results are ignored.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ -> }

    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        }

    override fun initViews() {
        //config
        RemoteConfigManager.instance?.readAs(
            ConfigParam.FORCE_UPDATE_CONFIG, ForceUpdateVersion::class.java
        )?.let {
            // The dialog is shown only when the remote version is strictly greater than 85. For
            // example, 86 shows it and 85 does not; can_skip is passed through as a fragment
            // argument.
            if (85 < it.version) {
                ForceUpdateDialogFragment().apply {
                    arguments = bundleOf("can_skip" to it.canSkip)
                }.show(supportFragmentManager, ForceUpdateDialogFragment::class.java.name)
            }
        }

        intent?.getStringExtra("brand_selected")
        //initializations
        binding.viewOptionCenter.layoutParams.width = getScreenWidth() / tabItems.size

        // offscreenPageLimit equals the tab count, so all five pages are kept once created. The
        // later updates in handleDisplayAds and refreshHomeLight find pages through this adapter.
        adapterMainPager = MainPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapterMainPager
        binding.viewPager.offscreenPageLimit = tabItems.size
        // autoRefresh is false, so tabs are built once from the adapter; their custom views are
        // replaced in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.tabLayout.getTabAt(0)?.customView?.isActivated = true

        // On Android 12 (S) and later, the location permission flow runs, with nothing done
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.runWithLocationPermission(this) {

            }
        }
        // Each tab gets its own inflated view, with the icon and title taken from tabItems at the
        // same index. Inflating with a null parent is needed because TabLayout attaches the view
        // itself.
        for (i in tabItems.indices) {
            val tab =
                LayoutInflater.from(this).inflate(R.layout.tab_bottom_nav_item, null)
            tab.findViewById<ImageView>(R.id.ivTab).setImageResource(tabItems[i].iconResource)
            tab.findViewById<TextView>(R.id.tvTab).text = getString(tabItems[i].titleResource)
            binding.tabLayout.getTabAt(i)?.customView = tab
        }

        // Back press always closes the activity, whichever tab is showing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Results from the add-option dialog go to MainResultListener with 0; showSaleDialog uses
        // the same class with 1.
        supportFragmentManager.setFragmentResultListener("request_type_option_add", this, MainResultListener(this, 0))
        binding.viewOptionCenter.onClick { OptionAddDialogFragment().show(supportFragmentManager, "OptionAddDialogFragment") }

        // MQTT is connected only when a non-blank name is stored for the SENGLED ordinal. On
        // success the server's inceptionAddr is used, or an empty string if it is null, with the
        // name plus "@lifeApp" as the second argument. The flow is collected in lifecycleScope, so
        // it stops with the activity.
        val lightTypeName = viewModel.getLightTypeName(LightType.SENGLED.ordinal)
        if (lightTypeName.isNotBlank()) {
            viewModel.getSengledServerFlow().onSuccess { response ->
                val appGlobal = application as LedRemoteApp
                appGlobal.sengledMqttConnect(response.inceptionAddr ?: "", lightTypeName + "@lifeApp", appGlobal)
            }.launchIn(lifecycleScope)
        }

        // Starts billing; the onSetupFinished callback set on the field above calls
        // handleDisplayAds.
        billingHelper.startConnection(this)

        RemoteConfigManager.instance?.also {
            // If remote config has no value, a built-in config with a 24-hour trigger is used.
            val dailyPushConfig: DailyPushConfig = it.readAs(
                ConfigParam.DAILY_PUSH_NOTI, DailyPushConfig::class.java
            ) ?: DailyPushConfig("Did you know?",
                "&#x1f4a1; You can change light colors with the colors extracted from an image. See the tutorial in the app Settings > Tutorials.",
                24)

            // The alarm is scheduled only when none has been stored (0) or the remote trigger
            // differs from the stored one. For example, a stored 24 and a remote 12 reschedules; a
            // stored 24 and a remote 24 leaves the running alarm alone.
            if (viewModel.getPrefs().sharedPreferences.getInt("KEY_DAILY_NOTI_TRIGGER", 0) == 0 || dailyPushConfig.daily_push_noti_trigger != viewModel.getPrefs().sharedPreferences.getInt(
                    "KEY_DAILY_NOTI_TRIGGER", 0)) {
                val intent = Intent(this, DailyNotiReceiver::class.java)
                // The explicit DailyNotiReceiver component keeps this PendingIntent distinct from
                // the reminder one, even though both use request code 0.
                val pendingIntent =
                    PendingIntent.getBroadcast(this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)
                val alarmManager = getSystemService(ALARM_SERVICE) as? AlarmManager
                // The first alarm fires one interval from now and then repeats inexactly at that
                // interval, waking the device. For example, 24 hours × 3,600,000 ms = 86,400,000
                // ms.
                alarmManager?.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + dailyPushConfig.daily_push_noti_trigger * AlarmManager.INTERVAL_HOUR ,
                    dailyPushConfig.daily_push_noti_trigger * AlarmManager.INTERVAL_HOUR ,
                    pendingIntent
                )

                // commit writes synchronously, and storing the trigger makes the next launch skip
                // rescheduling.
                viewModel.getPrefs().sharedPreferences.edit()
                    .putInt("KEY_DAILY_NOTI_TRIGGER", dailyPushConfig.daily_push_noti_trigger)
                    .commit()
            }
        }

        RemoteConfigManager.instance?.also {
            // Same scheme as the daily push, with a 30-hour default, so the interval is
            // 108,000,000 ms.
            val reminderConfig: ReminderConfig = it.readAs(ConfigParam.REMINDER_PUSH_NOTI,
                ReminderConfig::class.java
            ) ?: ReminderConfig("Welcome to LED Light Remote!",
                "&#x1f4a1; Connect and control your smart lights. Enjoy creating a magical lighting experience in your home.",
                30)
            if (viewModel.getPrefs().sharedPreferences.getInt("KEY_REMINDER_NOTI_TRIGGER", 0) == 0 || reminderConfig.reminder_push_noti_trigger != viewModel.getPrefs().sharedPreferences.getInt(
                    "KEY_REMINDER_NOTI_TRIGGER", 0)) {
                val intent = Intent(this, ReminderNotiReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)
                val alarmManager = getSystemService(ALARM_SERVICE) as? AlarmManager
                alarmManager?.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + reminderConfig.reminder_push_noti_trigger * AlarmManager.INTERVAL_HOUR,
                    reminderConfig.reminder_push_noti_trigger * AlarmManager.INTERVAL_HOUR,
                    pendingIntent
                )
                viewModel.getPrefs().sharedPreferences.edit()
                    .putInt("KEY_REMINDER_NOTI_TRIGGER", reminderConfig.reminder_push_noti_trigger)
                    .commit()
            }
        }


        //In-app Update
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update info arrives asynchronously; the listeners below react to it.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Completes installation as soon as a download has finished.
        val listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }

        appUpdateManager.registerListener(listener)

        // On success, it first tries completeUpdate for any download that is already finished,
        // then starts an IMMEDIATE flow with request code 700. Exceptions from both calls are
        // swallowed, and a failed info request does nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            try {
                appUpdateManager.completeUpdate()
            } catch (e: Exception) {}

            try {
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the intent that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    700
                )
            } catch (e: Exception) {}
        }.addOnFailureListener { }

        //Update Locale
        val localeCode = this.resources?.configuration?.locale?.country ?: ""
        // Passes the locale's country code, or an empty string when it is unavailable.
        TuyaOEMUtils.setCountry(this.resources, localeCode)

        //rating
        if (viewModel.getPrefs().sharedPreferences.getBoolean("KEY_FIRST_TIME_SHOW_RATING", true)) {
            // On the first launch the flag is only cleared; every later launch asks RateUtils for
            // a review.
            viewModel.getPrefs().sharedPreferences.edit()
                .putBoolean("KEY_FIRST_TIME_SHOW_RATING", false)
                .commit()
        } else {
            RateUtils.requestReview(this)
        }

        // Runs last, after billing has started, so the paywall decision follows all other setup.
        displayPurchase()

        @Suppress("DEPRECATION")
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

        }
    }

    /**
     * Does nothing when PaywallManager is missing or the user is premium. A launch from a sale
     * notification shows the sale dialog, and a launch from a tutorial shows nothing. Any other
     * launch goes through the reopen counter.
     */
    private fun displayPurchase() {
        //update re-open condition
        val iab = PaywallManager.instance
        if (iab != null && !iab.isPremium) {
            val isFromNotificationSale = intent.getBooleanExtra(
                "open_from_notification_sale", false
            )
            val isFromTutorial = intent.getBooleanExtra(
                "open_from_tutorial", false
            )
            if (isFromNotificationSale) {
                showSaleDialog()
                return
            }
            // Opening from a tutorial shows no paywall
            if (isFromTutorial) {
                return
            }
            if (application is LedRemoteApp) {
                val reopen = viewModel.getPrefs().sharedPreferences.getInt("re_open_condition", 0)
                // The counter rises on each launch until it reaches reopenCondition (default 2),
                // and the paywall is requested on each of those launches. With the default: 0→1
                // gives the paywall, 1→2 gives the paywall, and later launches keep 2 and show the
                // sale dialog if hasSaleOnReopen is true, otherwise the paywall. Nothing here
                // resets the counter.
                if (reopen < (RemoteConfigManager.instance?.saleConfig?.reopenCondition
                        ?: 2)) {
                    viewModel.getPrefs().sharedPreferences.edit()
                        .putInt("re_open_condition", reopen + 1)
                        .commit()
                } else {
                    if (RemoteConfigManager.instance?.saleConfig?.hasSaleOnReopen == true) {
                        showSaleDialog()
                        return
                    }
                }
                // Uses the REOPEN event, store and paywall conditions; onPurchased does nothing
                // here.
                billingObserver.requestPurchased(
                    this@MainActivity,
                    EventBilling.REOPEN.value,
                    StoreCondition.REOPEN.value,
                    PaywallCondition.REOPEN,
                    onPurchased = {}
                )
            }
        }
    }

    /**
     * The sale view is always tracked as REOPEN, including when the dialog opens from a sale
     * notification.
     */
    private fun showSaleDialog() {
        FirebaseTrackingHelper.getInstance(this)
            .trackSaleAlertView(PaywallCondition.REOPEN)
        val dialog = SaleDialogFragment()
        // Registering again under the same key replaces the earlier listener. Billing is always
        // reconnected, and MainResultListener handles the result.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SALE,
            this
        ) { key, result -> billingHelper.startConnection(this); MainResultListener(this, 1).onFragmentResult(key, result) }
        // The listener is registered before the dialog is shown, so its result is not missed.
        dialog.show(supportFragmentManager, "SaleDialogFragment")
    }

    /**
     * Goes from the home container to its inner fragment's first page; add-lights opens only when
     * that page is a HomeLightFragment.
     */
    fun refreshHomeLight() {
        (getPageFragment(PAGE.HOME.ordinal) as? HomeContainerFragment)?.getHomeFragment()?.getPageFragment(0)?.let {
            if (it is HomeLightFragment) {
                it.openAddLights()
            }
        }
    }

    /**
     * instantiateItem returns the page at that index through the adapter. Any exception yields
     * null, including reading adapterMainPager before initViews assigns it; so does a page that is
     * not a BaseContainerFragment.
     */
    fun getPageFragment(pageIndex: Int): BaseContainerFragment? {
        return try {
            adapterMainPager.instantiateItem(binding.viewPager, pageIndex) as? BaseContainerFragment
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Runs on the main thread because it changes views, while the scope itself defaults to
     * Dispatchers.Default. Premium hides the ad container; otherwise the banner is shown and
     * loaded. The three pages then refresh their premium UI, and each step is skipped if its page
     * is not available.
     */
    fun handleDisplayAds() {
        scope.launch(Dispatchers.Main) {
            val isPremium = PaywallManager.instance?.isPremium == true
            if (isPremium) {
                binding.adContainer.visibility = View.GONE
            } else {
                binding.adContainer.visibility = View.VISIBLE

                BannerAds.showBanner(this@MainActivity, binding.adContainer)
            }

            (getPageFragment(PAGE.HOME.ordinal) as? HomeContainerFragment)?.getHomeFragment()?.updatePaywallBanner()
            (getPageFragment(PAGE.MUSIC.ordinal) as? MusicContainerFragment)?.updatePaywallVisibility()
            (getPageFragment(PAGE.SETTINGS.ordinal) as? SettingContainerFragment)?.settingFragment?.updatePremiumUi()
        }
    }
}
