package com.ralletia.android.ledlight.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.ralletia.android.ledlight.R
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
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun settingScreen(type: SettingType): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)
            .putExtra(SettingActivity.SETTING_TYPE_KEY, type.ordinal)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportIssueIsStoredByTheBackend() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.edtYourName).setText("Ann")
        activity.findViewById<EditText>(R.id.edtYourEmail).setText("ann@example.com")
        activity.findViewById<EditText>(R.id.edtDes).setText("The strip stays red")
        val send = activity.findViewById<android.view.View>(R.id.btnSend)
        // The brand is still empty: the screen's own check keeps Send off.
        assertFalse(send.isEnabled)

        activity.findViewById<EditText>(R.id.edtBrand).setText("Govee")
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor { server.reports.isNotEmpty() }

        assertEquals(1, server.reports.size)
        val report = server.reports[0]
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
        assertEquals(4, tutorials.adapter!!.itemCount)
        assertTrue(texts(tutorials).contains("Connect Philips Hue"))
        assertFalse(texts(tutorials).contains("Connect a Bluetooth strip"))

        val brands = settingScreen(SettingType.BRAND).findViewById<RecyclerView>(R.id.list)
        waitFor { (brands.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(brands).contains("Philips Hue"))
    }

    @Test
    fun logOutSignsOutOfTheIotAccount() {
        val users = ThingHomeSdk.getUserInstance()
        users.sendVerifyCodeWithUserName("bob@example.com", null, "1", 1, object : IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) {}
        })
        users.registerAccountWithEmail("1", "bob@example.com", "secret1", users.getSentCode("bob@example.com"), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) {}
        })
        assertTrue(users.isLogin)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<android.view.View>(R.id.tvLogout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(users.isLogin)
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.logoutSection).visibility)
    }
}
