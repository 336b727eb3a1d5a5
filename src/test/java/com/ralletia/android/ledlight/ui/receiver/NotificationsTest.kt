/*
 * Drives the app from its launcher activity against a local LedServer under Robolectric and checks
 * what it posts or opens. setUp starts the server and publishes its url through the
 * ledlight.server system property. It also marks onboarding as done in the default shared
 * preferences, so the splash screen moves straight on. tearDown closes the server and clears the
 * property. startSplash launches the splash activity and polls for the intent it starts, which
 * each test then uses to build MainActivity. One test fires the scheduled alarms' PendingIntents
 * and reads the posted notifications; the other follows a sale launch through the sale dialog to
 * the billing screen.
 */
package com.ralletia.android.ledlight.ui.receiver

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.billing.BillingActivity
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.splash.SplashActivity
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J17: the main screen's daily and reminder alarms post their notifications; a sale push opens main with the sale dialog. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private lateinit var server: LedServer
    /**
     * A getter rather than a stored value, so each read returns the application of the current
     * test; Robolectric creates a fresh application for every test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any activity is built, so code that reads the ledlight.server property during
        // start-up sees this server's url.
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        // A later start: onboarding is done.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_FIRST_TIME_OPEN_APP", false).commit()
    }

    @After
    fun tearDown() {
        // Closing the server and clearing the property keeps one test's backend from carrying over
        // into the next test.
        server.close()
        System.clearProperty("ledlight.server")
    }

    /**
     * Advances the main looper's clock by 100 ms, running every message and delayed post that
     * falls due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Starts the launcher activity with [extras] and returns the activity it opens. */
    private fun startSplash(extras: Intent.() -> Unit = {}): Intent {
        // The launch intent resolves to the package's launcher activity; the extras lambda is
        // applied to it, so a test can add push data such as type_sale.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply(extras)
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // Polls for up to 20 seconds. Each round advances the looper 100 ms and sleeps 20 ms of
        // real time so background threads can progress, then checks whether the splash screen has
        // started its next activity.
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (next == null && System.nanoTime() < end) {
            idle()
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        // Throws if the splash screen started nothing within the 20 seconds.
        return next!!
    }

    @Test
    fun dailyAndReminderAlarmsPostTheirNotifications() {
        // Built from the intent the splash screen started, so MainActivity receives the same
        // extras a real launch would hand it.
        val main = Robolectric.buildActivity(MainActivity::class.java, startSplash()).setup().get()
        idle()
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        // Each config's trigger (hours) is the alarm's interval; firing it posts the config's text.
        for ((receiver, hours, title, text) in listOf(
            Quad(DailyNotiReceiver::class.java, 24L, "Light up your day", "Pick a scene for tonight"),
            Quad(ReminderNotiReceiver::class.java, 72L, "Your lights miss you", "Come back and try a new scene"),
        )) {
            // single throws when zero alarms, or more than one, target this receiver class, so
            // missing or duplicated scheduling fails here.
            val alarm = alarms.single { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
            // For the daily case this expects 24 * 3,600,000 = 86,400,000 ms; for the reminder
            // case, 72 * 3,600,000 = 259,200,000 ms.
            assertEquals(hours * AlarmManager.INTERVAL_HOUR, alarm.interval)
            // Sending the PendingIntent delivers its broadcast to the receiver; the idle after it
            // lets the receiver's posted work run.
            alarm.operation!!.send()
            idle()
            // Exactly one active notification is required in each round. The second round
            // therefore passes only if the reminder's notification replaces or clears the daily
            // one.
            val posted = notifications.allNotifications.single()
            // android.title and android.text are the extras keys under which the platform's
            // notification builder stores the content title and text.
            assertEquals(title, posted.extras.getString("android.title"))
            assertEquals(text, posted.extras.getString("android.text"))
        }
    }

    @Test
    fun aSalePushOpensMainWithTheSaleDialog() {
        // Adds the type_sale extra to the launch intent; the next assertion checks that the splash
        // screen still routes to MainActivity.
        val mainIntent = startSplash { putExtra("type_sale", "sale") }
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idle()
        // The cast throws if no fragment carries the SaleDialogFragment tag, so this step also
        // checks that main opened the dialog.
        val sale = main.supportFragmentManager.findFragmentByTag("SaleDialogFragment") as DialogFragment
        assertTrue(sale.requireDialog().isShowing)
        // Open: the purchase request with the sale flag (the paywall; no store here, premium stays off).
        while (shadowOf(main).nextStartedActivity != null) Unit
        sale.requireView().findViewById<View>(R.id.btnOpen).performClick()
        idle()
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, paywall?.component?.className)
        // The false default makes a missing has_sake extra fail the assertion, just as a false
        // value would.
        assertTrue(paywall!!.getBooleanExtra("has_sake", false))
    }

    /**
     * One alarm case: the receiver class, the expected interval in hours, and the notification's
     * title and text, destructured in the loop in this order.
     */
    private data class Quad(val receiver: Class<*>, val hours: Long, val title: String, val text: String)
}
