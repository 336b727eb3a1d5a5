package com.ralletia.android.ledlight.ui.home.add

import com.ralletia.android.ledlight.StandInTest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the tests that add a light from the Lights tab share: the backend stand-in on this machine,
 * the tab the wizard hands its lights back to, and the ways the wizard's screens are waited for.
 */
abstract class AddLightHarness : StandInTest() {

    protected lateinit var tab: HomeLightFragment

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    protected fun <T> await(value: () -> T?): T {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        var found = value()
        while (found == null && System.nanoTime() < end) {
            idle()
            Thread.sleep(20)
            found = value()
        }
        assertNotNull(found)
        return found!!
    }

    protected inline fun <reified T : Fragment> Fragment.child(): T? = childFragmentManager.fragments.firstOrNull { it is T } as T?

    /** The lights in Room once [count] of them are stored (the app may store them one by one). */
    protected fun storedLights(count: Int = 1) = run {
        val dao = tab.viewModel!!.localRepository.dao
        await { runBlocking { dao.observeLights().first() }.takeIf { it.size >= count } }
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        val stored = runBlocking { dao.observeLights().first() }
        // The Lights tab lists what Room holds.
        await { app.pendingItems.takeIf { listed -> stored.all { s -> listed.any { it.idLight == s.idLight } } } }
        stored
    }

    protected fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        val row = await { list.findViewHolderForAdapterPosition(position)?.itemView }
        row.performClick()
        idle()
    }

    @After
    fun tearDown() {
        PaywallManager.getInstance()?.isPremium = false
    }
}
