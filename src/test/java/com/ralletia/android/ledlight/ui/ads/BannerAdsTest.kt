package com.ralletia.android.ledlight.ui.ads

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.shadows.ShadowLooper

/**
 * J16: the banner placement is left to the ads check for a user who is not premium, and a premium
 * user gets no banner. (LedRemoteApp does not start here yet, so a plain Application hosts it.)
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdsTest {

    @After
    fun unpaid() {
        PaywallManager.getInstance()!!.isPremium = false
    }

    private fun activity(): FragmentActivity {
        // As LedRemoteApp.onCreate does; the project has no google-services values, so the test gives them.
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build()
            )
        }
        RemoteConfigManager.getInstance()!!.fetchConfig {}
        ShadowLooper.idleMainLooper()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun freeUserKeepsTheBannerContainer() {
        val activity = activity()
        // Nothing but the billing library's answer sets premium, so the user starts unpaid.
        assertFalse(PaywallManager.getInstance()!!.isPremium)
        val frame = FrameLayout(activity)
        BannerAds.showBanner(activity, frame)
        assertEquals(View.VISIBLE, frame.visibility)
    }

    @Test
    fun premiumUserGetsNoBanner() {
        val activity = activity()
        PaywallManager.getInstance()!!.isPremium = true
        val frame = FrameLayout(activity)
        BannerAds.showBanner(activity, frame)
        assertEquals(0, frame.childCount)
        assertEquals(View.GONE, frame.visibility)
    }
}
