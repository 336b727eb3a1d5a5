package com.ralletia.android.ledlight.ui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.billing.BillingFragment
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.customize.NoInternetFragmentDialog
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.OptionAddDialogFragment
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import com.ralletia.android.ledlight.ui.tutorial.BrandInputDialogFragment
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.ui.tutorial.TutorialItemFragment
import com.ralletia.android.ledlight.ui.tutorial.VideoItemFragment
import android.widget.EditText
import android.widget.TextView
import com.ralletia.android.ledlight.ui.tutorial.survey.AnswerLabelAdapter
import com.ralletia.android.ledlight.ui.tutorial.survey.BaseSurveyFragment
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import ledlight.server.LedServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** J1 (first and later starts: intro pages, video page, survey with a typed-in brand), the offline branch of the start, and J2 (the main screen's tabs). */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {

    companion object {
        private lateinit var server: LedServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LedServer().start().also { System.setProperty("ledlight.server", it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty("ledlight.server")
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunGoesThroughOnboardingToMainAndLaterRunsGoStraightToMain() {
        val surveysBefore = server.surveys.size
        val tutorialIntent = startSplash()
        assertEquals(TutorialActivity::class.java.name, tutorialIntent?.component?.className)

        val tutorialController = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup()
        val tutorial = tutorialController.get()
        val pager = tutorial.findViewById<ViewPager>(R.id.tutorialPager)
        waitFor { (pager.adapter?.count ?: 0) > 0 }
        var surveyPages = 0
        var main: Intent? = null
        val headlines = mutableListOf<String>()
        val next = tutorial.findViewById<Button>(R.id.btnNext)
        // Each page: answer a survey question with its first answer, then Next.
        while (main == null) {
            idle()
            val page = TutorialActivity.getPageFragment(tutorial, pager.currentItem)
            if (page is TutorialItemFragment) headlines += page.requireView().findViewById<TextView>(R.id.tvHeadline).text.toString()
            if (page is VideoItemFragment) {
                // The video page locks Next for the configured seconds, counting down on it.
                assertFalse(next.isEnabled)
                waitFor { next.text.toString() != context.getString(R.string.next) }
                waitFor { next.isEnabled }
                assertEquals(context.getString(R.string.next), next.text.toString())
            }
            if (page is BaseSurveyFragment) {
                surveyPages++
                // Next waits for an answer.
                assertFalse(next.isEnabled)
                val answers = findViews(page.requireView(), RecyclerView::class.java).first()
                // A search and its clearing list "Others" no more often than before.
                val othersRows = { (answers.adapter as AnswerLabelAdapter).visibleAnswers.count { it.name == "Others" } }
                val othersBefore = othersRows()
                page.requireView().findViewById<EditText>(R.id.edtSearch).run { setText("hue"); setText("") }
                Thread.sleep(300) // the filter runs off the main thread
                idle()
                assertEquals(othersBefore, othersRows())
                answers.getChildAt(0).performClick()
                Thread.sleep(600) // past the click debounce
                // "Others" asks for the brand by name.
                val others = (0 until answers.childCount).map { answers.getChildAt(it) }.firstOrNull { v -> findViews(v, TextView::class.java).any { it.text.toString() == "Others" } }
                if (others != null) {
                    others.performClick()
                    idle()
                    val label = page.childFragmentManager.fragments.single()
                    val input = label.childFragmentManager.findFragmentByTag("BrandInputDialogFragment") as BrandInputDialogFragment
                    input.requireView().findViewById<EditText>(R.id.edtBrand).setText(" Govee ")
                    input.requireView().findViewById<View>(R.id.btnDone).performClick()
                    idle()
                    Thread.sleep(600) // past the click debounce
                }
            }
            // The paywall page goes on through its close button; every other page shows Next.
            if (page is BillingFragment) page.requireView().findViewById<View>(R.id.imgClose).performClick()
            else { assertEquals(View.VISIBLE, next.visibility); next.performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            main = shadowOf(tutorial).nextStartedActivity
            if (main == null) Thread.sleep(600) // past the click debounce
        }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(surveyPages > 0)
        waitFor { server.surveys.size - surveysBefore == surveyPages }
        // The finished onboarding is destroyed, as the system does once the main screen shows (its
        // survey posts run in its scope, so they are awaited first).
        tutorialController.pause().stop().destroy()
        val posted = server.surveys.drop(surveysBefore)
        // Each question of the backend's list, with the first answer picked on its page.
        assertEquals(
            mapOf("q-brands" to listOf("a-hue", "a-other"), "q-source" to listOf("a-store")),
            posted.associate { post -> post["question"]!!.jsonPrimitive.content to post["answers"]!!.jsonArray.map { it.jsonPrimitive.content } },
        )
        // The typed-in brand goes with the answers as the survey's other answer.
        assertEquals(listOf("Govee", "Govee"), posted.map { it["otherAnswer"]!!.jsonPrimitive.content })
        // The intro pages in the configured order, with the configured texts.
        assertEquals(listOf("All your lights, one remote", "Set the mood", "Sync to music", "Automate"), headlines)
        assertFalse(prefs().getBoolean("KEY_FIRST_TIME_OPEN_APP", true))

        // A second start goes from splash straight to the main screen.
        assertEquals(MainActivity::class.java.name, startSplash()?.component?.className)
    }

    @Test
    fun offlineStartShowsNoInternetDialogAndRetryGoesOnOnceOnline() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("NoInternetFragmentDialog") as NoInternetFragmentDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        connectivity.setDefaultNetworkActive(true)
        dialog.requireDialog().findViewById<Button>(R.id.retry_button).performClick()
        assertEquals(TutorialActivity::class.java.name, run(splash)?.component?.className)
    }

    @Test
    fun mainScreenShowsFiveTabsAndEachOpensItsFirstScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(5, tabs.tabCount)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            idle()
            assertEquals(i, pager.currentItem)
            // The centre slot (ADD) is an empty page under the centre button; the others are containers.
            if (i == MainPagerAdapter.PAGE.ADD.ordinal) continue
            val page = main.getPageFragment(i)
            assertNotNull("tab $i", page)
            assertTrue("tab $i", page!!.isResumed && page.childFragmentManager.fragments.isNotEmpty())
        }
        assertFalse(PaywallManager.getInstance()?.isPremium == true)

        // The centre button's add dialog: "add light" opens the add-light flow, "add room" the add-room dialog.
        val home = main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        for (choice in listOf(R.id.tvAddLight, R.id.tvAddArea)) {
            Thread.sleep(600) // past the click debounce
            main.findViewById<View>(R.id.viewOptionCenter).performClick()
            idle()
            (main.supportFragmentManager.findFragmentByTag("OptionAddDialogFragment") as OptionAddDialogFragment).requireView().findViewById<View>(choice).performClick()
            idle()
        }
        assertEquals(AddLightsActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertNotNull(home.getPageFragment(1)!!.parentFragmentManager.findFragmentByTag("RoomDialogFragment"))
    }

    /** Starts the launcher activity and returns the activity it opens. */
    private fun startSplash(): Intent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return run(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get())
    }

    /** Lets the activity work (billing, configs, the 2 s wait) until it opens another one. */
    private fun run(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor {
            idle()
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }

    private fun waitFor(condition: () -> Boolean) {
        // Real time (about 20 s) for the backend calls on other threads; idle() moves the looper clock.
        var tries = 0
        var met = condition()
        while (!met && tries++ < 400) {
            idle()
            Thread.sleep(50)
            met = condition()
        }
        assertTrue(met)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun prefs() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun <T : View> findViews(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { findViews(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
