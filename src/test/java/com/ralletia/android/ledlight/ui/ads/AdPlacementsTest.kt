package com.ralletia.android.ledlight.ui.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.billing.BillingActivity
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.SettingActivity
import com.ralletia.android.ledlight.ui.settings.SettingType
import com.ralletia.android.ledlight.ui.splash.SplashActivity
import com.ralletia.android.ledlight.utils.ConfigManager
import com.ralletia.android.ledlight.utils.SingletonHolder
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * J16: each ad placement asks the ads stand-in (which answers every request with no fill and logs it
 * under "Ads", as the SDK does) and the app carries on; a premium user's placements ask nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {

    private lateinit var server: LedServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
    }

    @After
    fun tearDown() {
        PaywallManager.getInstance()!!.isPremium = false
        server.close()
        System.clearProperty("ledlight.server")
    }

    /**
     * Each test is a new start of the app: the per-process holders that keep the first activity given
     * to them (config/consent, ad placements) are emptied, as a new process has them empty.
     */
    private fun freshProcess() {
        listOf(ConfigManager::class.java, InterstitialAds::class.java, AppOpenAds::class.java, InterstitialPaywallAds::class.java).forEach { type ->
            val holder = type.getDeclaredField("Companion").get(null)
            val constructor = type.getDeclaredConstructor(Activity::class.java).apply { isAccessible = true }
            SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
            SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(holder, { activity: Activity -> constructor.newInstance(activity) })
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /** The ad units the ads stand-in was asked for. */
    private fun requestedAdUnits() = ShadowLog.getLogsForTag("Ads").map { it.msg.substringAfter("(ad unit ").removeSuffix(")") }

    private fun nextActivity(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }

    @Test
    fun freeUserPlacementsAskTheAdsStandInAndTheAppCarriesOn() {
        // A later start: onboarding done and the first app-open pass used.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_FIRST_TIME_OPEN_APP", false).putBoolean("KEY_FIRST_OPEN_AOA", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        val mainIntent = nextActivity(splash)!!
        // Splash: the app-open ad and the splash interstitial were asked for; no ad came and main opens.
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        waitFor { "interstitial" in requestedAdUnits() }
        assertTrue(requestedAdUnits().toString(), requestedAdUnits().containsAll(listOf("app_open", "interstitial")))

        // Main: the banner goes in its banner frame, asks for an ad and hides itself on no fill.
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val banner = main.findViewById<FrameLayout>(R.id.adContainer)
        waitFor { "banner" in requestedAdUnits() }
        assertTrue("banner" in requestedAdUnits())
        assertEquals(1, banner.childCount)
        waitFor { banner.getChildAt(0).visibility == View.GONE }
        assertEquals(View.GONE, banner.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.viewPager).visibility)

        // A button with an interstitial: no ad is held, so its screen opens at once.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.tvFaq).performClick()
        val faq = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, faq.component!!.className)
        assertEquals(SettingType.FAQ.ordinal, faq.getIntExtra(SettingActivity.SETTING_TYPE_KEY, -1))

        // The paywall asks for its own interstitial.
        main.findViewById<View>(R.id.viewHeaderPremium).performClick()
        idle()
        val paywall = shadowOf(main).nextStartedActivity
        Robolectric.buildActivity(BillingActivity::class.java, paywall).setup()
        waitFor { "interstitial_paywall" in requestedAdUnits() }
        assertTrue("interstitial_paywall" in requestedAdUnits())
    }

    @Test
    fun premiumUserPlacementsAskNothing() {
        PaywallManager.getInstance()!!.isPremium = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { idle() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.adContainer).visibility)
        assertEquals(0, main.findViewById<FrameLayout>(R.id.adContainer).childCount)

        main.findViewById<View>(R.id.tvFaq).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Robolectric.buildActivity(BillingActivity::class.java, Intent(context, BillingActivity::class.java)).setup()
        repeat(20) { idle() }
        assertEquals(emptyList<String>(), requestedAdUnits())
        assertFalse(main.isFinishing)
    }
}
