/*
 * Runs the settings screens under Robolectric against a local LedServer and checks what each
 * screen loads from or sends to that backend. setUp publishes the server's url through the
 * ledlight.server system property and sets up a default FirebaseApp with fixed options when none
 * exists. tearDown closes the server and clears the property. settingScreen builds SettingActivity
 * for a SettingType, settingFragment waits for the fragment placed in root_frame, and waitFor
 * polls until a condition holds. The account, rate and consent tests use MainActivity instead,
 * while the report and tutorial detail tests build their own activities.
 */
package com.ralletia.android.ledlight.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialDialogFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.detail.TutorialDetailActivity
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.report.ReportActivity
import kotlinx.serialization.json.jsonPrimitive
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
import java.time.Duration
import com.ralletia.android.ledlight.signUpToIotCloud

/** J14: the settings screens, started as the Settings tab starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        // LedRemoteApp.onCreate starts Firebase from the google-services values, which the project has not: the test gives them.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Initialisation is guarded because initialising the default FirebaseApp a second time
        // throws.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build()
            )
        }
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("ledlight.server")
    }

    /** Lets the main looper and the background calls run until [done] or ten seconds pass. */
    private fun waitFor(done: () -> Boolean) {
        // Returns silently after ten seconds even if done never held, so every caller asserts its
        // condition again afterwards.
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!done() && System.nanoTime() < end) {
            // Each round advances the looper clock by 100 ms, then sleeps 20 ms of real time so
            // work on other threads, such as calls to the server, can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun settingScreen(type: SettingType): Activity {
        // The screen kind travels as the enum's ordinal under SETTING_TYPE_KEY, not as its name.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)
            .putExtra(SettingActivity.SETTING_TYPE_KEY, type.ordinal)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportIssueIsStoredByTheBackend() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // Runs the queued main-looper work so the screen's views and text listeners are in place
        // before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.edtYourName).setText("Ann")
        activity.findViewById<EditText>(R.id.edtYourEmail).setText("ann@example.com")
        activity.findViewById<EditText>(R.id.edtDes).setText("The strip stays red")
        val send = activity.findViewById<android.view.View>(R.id.btnSend)
        // The brand is still empty: the screen's own check keeps Send off.
        assertFalse(send.isEnabled)

        // The assertion follows setText with no idling, so Send must be enabled synchronously by
        // the text change.
        activity.findViewById<EditText>(R.id.edtBrand).setText("Govee")
        assertTrue(send.isEnabled)
        send.performClick()
        // The report is sent in the background; waitFor polls until the server has recorded it.
        waitFor { server.reports.isNotEmpty() }

        // Exactly one report is expected, so a click that submitted twice would fail here.
        assertEquals(1, server.reports.size)
        val report = server.reports[0]
        // Each value is checked under the JSON key the server received: fullName, email, brand and
        // description.
        assertEquals("Ann", report["fullName"]?.jsonPrimitive?.content)
        assertEquals("ann@example.com", report["email"]?.jsonPrimitive?.content)
        assertEquals("Govee", report["brand"]?.jsonPrimitive?.content)
        assertEquals("The strip stays red", report["description"]?.jsonPrimitive?.content)
    }

    /** The texts of the TextViews under [view]. */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tutorialsAndBrandsComeFromTheBackend() {
        val tutorials = settingScreen(SettingType.TUTORIAL).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (tutorials.adapter?.itemCount ?: 0) > 0 }
        // Only the backend's tutorials marked for the settings screen are listed.
        assertEquals(5, tutorials.adapter!!.itemCount)
        assertTrue(texts(tutorials).contains("Connect Philips Hue"))
        assertFalse(texts(tutorials).contains("Connect a Bluetooth strip"))

        // A second SettingActivity, for the brand list; its RecyclerView has the id list rather
        // than recyclerView.
        val brands = settingScreen(SettingType.BRAND).findViewById<RecyclerView>(R.id.list)
        waitFor { (brands.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(brands).contains("Philips Hue"))
    }

    /** Signs [email] up on the IoT SDK stand-in (which signs it in), as the account screens do. */
    private fun signUp(email: String) = ThingHomeSdk.getUserInstance().also { users ->
        signUpToIotCloud(email)
        // Confirms the SDK reports a signed-in user, so a later isLogin of false can only come
        // from the screen's action.
        assertTrue(users.isLogin)
    }

    private fun mainScreen(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One pass over the queued main-looper work, so the activity's start-up posts have run
        // before any click.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun logOutSignsOutOfTheIotAccount() {
        val users = signUp("bob@example.com")
        val main = mainScreen()
        // The click targets main's own view tree. A single idle must cover both the sign-out and
        // the view update, because the assertions follow directly.
        main.findViewById<android.view.View>(R.id.tvLogout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(users.isLogin)
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.logoutSection).visibility)
        assertFalse(main.findViewById<android.view.View>(R.id.tvLogout).isShown || main.findViewById<android.view.View>(R.id.tvDelete).isShown)
    }

    @Test
    fun deleteAccountRemovesTheIotAccount() {
        val users = signUp("carol@example.com")
        val main = mainScreen()
        main.findViewById<android.view.View>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(users.isLogin)
        // The callback stores the error code and the assertion reads it with no waiting, so this
        // relies on the callback running during loginWithEmail.
        var loginError: String? = null
        users.loginWithEmail("1", "carol@example.com", "secret1", object : com.calverex.smart.android.user.api.ILoginCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) { loginError = code }
        })
        // After deletion, a login for this email and password is expected to be rejected with the
        // code USER_PASSWD_WRONG.
        assertEquals("USER_PASSWD_WRONG", loginError)
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.logoutSection).visibility)
    }

    @Test
    fun rateOpensTheStoreAndTheAdsConsentRowFollowsTheConsentState() {
        val main = mainScreen()
        // Drops every intent main started during start-up, so the next started activity is the one
        // Rate opens.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<android.view.View>(R.id.tvRate).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        // The consent stand-in needs no privacy options form, so the ads consent row stays hidden.
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.groupAdsSetting).visibility)
        // isShown is false when the view or any ancestor is not visible, so it also holds when
        // only the enclosing group is GONE.
        assertFalse(main.findViewById<android.view.View>(R.id.viewConsent).isShown)
    }

    /** The fragment SettingActivity shows for [type], once its view is made. */
    private fun settingFragment(type: SettingType): BaseFragment {
        val activity = settingScreen(type) as FragmentActivity
        // Waits until root_frame holds a fragment with a view; the cast below throws if that
        // fragment is not a BaseFragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.root_frame)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.root_frame) as BaseFragment
    }

    @Test
    fun aTutorialOpensWithItsBackendContent() {
        val activity = settingScreen(SettingType.TUTORIAL) as FragmentActivity
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring with zero specs, which are UNSPECIFIED, and laying out at 1080x1920 makes the
        // RecyclerView bind its visible rows, so view holders exist for the lookup.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 2 is expected to open the tutorial whose title is checked below, in the order
        // the backend returned.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("TutorialDialogFragment") as TutorialDialogFragment
        val title = dialog.requireView().findViewById<android.widget.TextView>(R.id.tv_name)
        // The dialog's title is filled after the tutorial content arrives, so the test waits for
        // the text before asserting.
        waitFor { title.text.toString() == "Connect Nanoleaf" }
        assertEquals("Connect Nanoleaf", title.text.toString())
        // The content is checked in the HTML handed to loadDataWithBaseURL; nothing is rendered.
        val page = shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Hold the power button"))
    }

    @Test
    fun brandGridFiltersBySearchWordAndABrandPlaysItsVideo() {
        // Settings → Tutorials → the order-0 tutorial opens the brand grid.
        val tutorials = settingScreen(SettingType.TUTORIAL)
        val list = tutorials.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Unlike position 2, this row starts an activity. Its intent is replayed below into a
        // TutorialDetailActivity built by the test.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(tutorials).nextStartedActivity
        assertEquals(TutorialDetailActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(TutorialDetailActivity::class.java, opened).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for more than one brand, so the search below has rows to filter out.
        waitFor { (grid.adapter?.itemCount ?: 0) > 1 }
        // The search word is upper case while the expected name is mixed case, so a single match
        // shows the filter ignores case.
        activity.findViewById<EditText>(R.id.edtSearch).setText("HUE")
        waitFor { grid.adapter?.itemCount == 1 }
        assertEquals(1, grid.adapter!!.itemCount)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Empty texts are dropped, since a row may hold TextViews with no text.
        assertEquals(listOf("Philips Hue"), texts(grid).filter { it.isNotEmpty() })

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("TutorialDialogFragment") as TutorialDialogFragment
        val title = dialog.requireView().findViewById<android.widget.TextView>(R.id.tv_name)
        waitFor { title.text.isNotEmpty() }
        // The brand's tutorial with a video: its player page names the video.
        assertEquals("Connect Philips Hue", title.text.toString())
        // This tutorial's page goes through loadData rather than loadDataWithBaseURL, and it
        // embeds the video id hue-setup.
        val player = shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView)).lastLoadData
        assertTrue(player.data.contains("videoId: \"hue-setup\""))
    }

    @Test
    fun faqListsItsQuestions() {
        val list = settingFragment(SettingType.FAQ).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // No waitFor is used, so the three FAQ items must already be in the adapter as soon as the
        // fragment's view exists.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Q: How many light bulbs app can control?"))
    }

    @Test
    fun manageScreensListTheStoredLightsAreasAndZones() {
        val lights = settingFragment(SettingType.LIGHT)
        val dao = lights.viewModel!!.localRepository.dao
        runBlocking {
            val room = dao.insertRoom(Room(name = "Living")).toInt()
            // The rows go in through the Lights screen's own dao before main starts, so the manage
            // lists below read them.
            dao.insertLight(Light(idLight = "d073d5000001", name = "Desk lamp", room = room, status = 1, color = -1, brightness = 50f, type = 0))
            dao.insertZone(Zone(name = "Party", lights = ""))
        }
        // The Lights tab loads the stored lights for the app's screens, as at every start.
        val main = mainScreen()
        // Waits until the application's pendingItems list is filled by main before any manage
        // screen opens.
        waitFor { (main.application as com.ralletia.android.ledlight.LedRemoteApp).pendingItems.isNotEmpty() }
        // The Light screen is expected to show the room's name next to the light's name; the Room
        // and Zone screens show only their own names.
        for ((type, shown) in listOf(SettingType.LIGHT to listOf("Living", "Desk lamp"), SettingType.ROOM to listOf("Living"), SettingType.ZONE to listOf("Party"))) {
            val list = settingFragment(type).requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Waits for at least as many rows as expected texts; containsAll then checks the texts
            // regardless of their order.
            waitFor { (list.adapter?.itemCount ?: 0) >= shown.size }
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            assertTrue("$type", texts(list).containsAll(shown))
        }
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInAWebView() {
        // No extra wait is given, so each page's URL must already be loaded into the WebView by
        // the time the fragment's view exists.
        for ((type, url) in listOf(SettingType.TERMS_OF_USE to "http://company.example/terms", SettingType.POLICY to "http://company.example/privacy-policy")) {
            val web = settingFragment(type).requireView().findViewById<WebView>(R.id.webView)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
        }
    }
}
