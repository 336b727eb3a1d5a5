import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ledlight.server.LedServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app's start command (not a test: surefire's default pattern doesn't match it):
 * `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 *
 * Starts the backend stand-in on this machine and points the app at it (`ledlight.server`), then
 * launches the launcher activity with the application from the manifest (LedRemoteApp) under
 * Robolectric, follows every activity the app opens by itself and prints each screen's visible
 * texts (and those of the dialogs it shows).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        private var server: LedServer? = null

        /** How long to let one screen work (splash waits, backend calls) before moving on. */
        private val SCREEN_TIME: Duration = Duration.ofSeconds(20)

        /** Screens to follow at most. */
        private const val MAX_SCREENS = 10

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = LedServer().start().also { System.setProperty("ledlight.server", it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            server?.close()
            System.clearProperty("ledlight.server")
        }
    }

    @Test
    fun start() {
        println("== backend stand-in at ${server?.url}")
        val context = RuntimeEnvironment.getApplication()
        println("== application ${context.javaClass.name}")
        // The launcher activity, as the manifest declares it.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screens = 0
        while (intent != null && screens++ < MAX_SCREENS) {
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = run(activity)
            printScreen(activity)
            if (intent == null) println("== ${activity.javaClass.simpleName} opened no other activity")
        }
    }

    /** Lets the activity work until it opens another one or its time is up; returns that intent. */
    private fun run(activity: Activity): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + SCREEN_TIME.toNanos()
        while (System.nanoTime() < end) {
            looper.idleFor(Duration.ofMillis(250))
            shadowOf(activity).nextStartedActivity?.let { return it }
            if (activity.isFinishing && looper.isIdle) break
            Thread.sleep(50)
        }
        return shadowOf(activity).nextStartedActivity
    }

    private fun printScreen(activity: Activity) {
        println("== screen ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
            println("== dialog ${dialog.javaClass.name}")
            dialog.window?.decorView?.let { view -> texts(view).forEach { println("   $it") } }
        }
    }

    /** The non-empty texts of the shown TextViews (and Buttons) under [view], in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
