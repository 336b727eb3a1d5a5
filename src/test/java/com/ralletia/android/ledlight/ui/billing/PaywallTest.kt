package com.ralletia.android.ledlight.ui.billing

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J15: the Settings tab's premium header is a gate to the paywall; no store answers here, so nobody is premium. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        // LedRemoteApp.onCreate starts Firebase from the google-services values, which the project has not: the test gives them.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build()
            )
        }
    }

    @After
    fun tearDown() {
        PaywallManager.getInstance()!!.isPremium = false
        server.close()
        System.clearProperty("ledlight.server")
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun gateOpensThePaywallWhichListsNothingWithoutAStore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Main may show the paywall on its own at start; only what the gate opens counts here.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.viewHeaderPremium).performClick()
        idle()
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, paywall.component!!.className)

        val billing = Robolectric.buildActivity(BillingActivity::class.java, paywall).setup().get()
        idle()
        val fragment = (billing as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BillingFragment>().single()
        assertFalse(fragment.billingHelper.billingClient.isReady)
        assertEquals(0, billing.findViewById<RecyclerView>(R.id.rvProducts).adapter!!.itemCount)
        // No sale: no countdown.
        assertFalse(billing.findViewById<View>(R.id.tvHours).isShown)
        assertFalse(PaywallManager.getInstance()!!.isPremium)

        // Close (no paywall ad loads here) finishes the paywall, back to the Settings tab.
        billing.findViewById<View>(R.id.imgClose).performClick()
        idle()
        assertTrue(billing.isFinishing)
        assertNull(shadowOf(billing).nextStartedActivity)
    }

    @Test
    fun premiumUserPassesTheGate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Main may show the paywall on its own at start; only what the gate opens counts here.
        shadowOf(main).clearNextStartedActivities()
        PaywallManager.getInstance()!!.isPremium = true
        main.findViewById<View>(R.id.viewHeaderPremium).performClick()
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvPremiumUser).visibility)
    }
}
