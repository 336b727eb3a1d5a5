/*
 * Launches MainActivity under Robolectric after overwriting values in FirebaseRemoteConfig's
 * private defaults map, then checks the force-update dialog and the Lights tab banner texts. Each
 * test calls configure with its changes, then startMain, then inspects the views. The first
 * configure call in a test snapshots the map, and restoreConfig puts that snapshot back after the
 * test. A LedServer runs once for the whole class, and its url is published as a system property.
 */
package com.ralletia.android.ledlight.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.home.ForceUpdateDialogFragment
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import ledlight.server.LedServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J2's remote-config parts of the main screen: the force-update dialog and the Lights tab's banner texts. */
@RunWith(RobolectricTestRunner::class)
class MainScreenConfigTest {

    companion object {
        private lateinit var server: LedServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before any test runs, so code that reads the "ledlight.server" property finds
            // this server for the whole class.
            server = LedServer().start().also { System.setProperty("ledlight.server", it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            // Cleared after close, so later classes in the same JVM do not read this server's url.
            System.clearProperty("ledlight.server")
        }
    }

    /**
     * Null means configure was never called in this test, so restoreConfig leaves the map
     * untouched.
     */
    private var saved: Map<String, String>? = null

    /** The values the config stand-in holds (its defaults; there is no server to fetch others from). */
    @Suppress("UNCHECKED_CAST")
    private fun values(): MutableMap<String, String> =
        FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>

    /** The splash's fetch (here: the in-app defaults), then [changes] as a config server would hand them out. */
    private fun configure(vararg changes: Pair<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is initialized only when no app is registered yet, so it is never
        // initialized twice.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build())
        }
        // The manager's fetch runs before the changes are applied, so the changes overlay whatever
        // it loads. Its callback is ignored.
        RemoteConfigManager.getInstance()!!.fetchConfig {}
        val values = values()
        // The snapshot is taken only once, before the first changes, so a second configure in the
        // same test still restores the original values.
        if (saved == null) saved = HashMap(values)
        // The changes replace only the keys they name, and every other key keeps its value.
        values.putAll(changes)
    }

    @After
    fun restoreConfig() {
        // Clearing before putAll also removes any keys that the changes added.
        saved?.let { values().apply { clear(); putAll(it) } }
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the work posted within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup drives the activity through create, start and resume, and idle then lets the posted
     * dialog and pager work run.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Returns null when no dialog was added under this tag.
     */
    private fun forceUpdate(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(ForceUpdateDialogFragment::class.java.name) as ForceUpdateDialogFragment?

    @Test
    fun aNewerVersionInTheConfigShowsTheForceUpdateDialogWhoseButtonsOpenTheStoreOrSkip() {
        // The tests expect version 86 to count as newer than the app and 85 not to. can_skip
        // controls whether Not now is shown.
        configure("android_force_update" to """{"version":86,"can_skip":true}""")
        val main = startMain()
        val dialog = forceUpdate(main)!!
        assertTrue(dialog.requireDialog().isShowing)
        val notNow = dialog.requireView().findViewById<View>(R.id.tvNotNow)
        assertEquals(View.VISIBLE, notNow.visibility)

        // Update: the store's page of this app.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // The loop above drained earlier starts, so the next started activity is the one this
        // click launches.
        dialog.requireView().findViewById<View>(R.id.btn_continue).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${main.packageName}", store.dataString)

        // Not now: the dialog closes.
        notNow.performClick()
        // Dismissal goes through the fragment manager, so the looper must run before the lookup.
        idle()
        assertNull(forceUpdate(main))
    }

    @Test
    fun noDialogUnlessTheConfiguredVersionIsNewerAndNoSkipUnlessTheConfigAllowsIt() {
        configure("android_force_update" to """{"version":85,"can_skip":true}""")
        assertNull(forceUpdate(startMain()))

        // Second configure in the same test. The snapshot from the first call is kept.
        configure("android_force_update" to """{"version":86,"can_skip":false}""")
        val dialog = forceUpdate(startMain())!!
        // With can_skip false, the button is GONE rather than hidden.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tvNotNow).visibility)
    }

    @Test
    fun theLightsTabBannerShowsTheConfiguredTexts() {
        // One key holds a JSON object whose three fields fill the banner's title, subtitle and
        // action.
        configure("light_banner" to """{"light_banner_title":"Banner title","light_banner_subtitle":"Banner subtitle","light_banner_CTA":"Banner action"}""")
        val main = startMain()
        // single() fails unless exactly one HomeFragment is a child of the Home page.
        val home = main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Page 0 of the home pager is expected to be the Lights fragment.
        val lights = (home.getPageFragment(0) as HomeLightFragment).requireView()
        assertEquals(
            listOf("Banner title", "Banner subtitle", "Banner action"),
            listOf(R.id.statusTextView, R.id.subtitleTextView, R.id.tvBannerCTA).map { lights.findViewById<TextView>(it).text.toString() },
        )
    }
}
