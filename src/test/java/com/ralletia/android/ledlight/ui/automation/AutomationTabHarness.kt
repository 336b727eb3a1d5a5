package com.ralletia.android.ledlight.ui.automation

import com.ralletia.android.ledlight.StandInTest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the Automation-tab tests share: the backend stand-in on this machine, the started main
 * screen's Automation tab with two LIFX lights, and the ways its screens are reached.
 */
abstract class AutomationTabHarness : StandInTest() {

    protected fun power(id: String) = server.vendors.lifx.getValue(id)["power"]!!.jsonPrimitive.content

    /** The Automation tab of the main screen, with two LIFX lights (both off) stored and listed. */
    protected fun automationTab(): AutomationFragment {
        val seed = server.vendors.lifx.getValue(DESK)
        server.vendors.lifx[SHELF] = JsonObject(seed + ("id" to JsonPrimitive(SHELF)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(MainPagerAdapter.PAGE.AUTOMATION.ordinal)!!.select()
        idle { main.getPageFragment(MainPagerAdapter.PAGE.AUTOMATION.ordinal)?.childFragmentManager?.fragments?.any { it.view != null } == true }
        val tab = main.getPageFragment(MainPagerAdapter.PAGE.AUTOMATION.ordinal)!!.childFragmentManager.fragments.single() as AutomationFragment
        tab.viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        listOf(DESK to "Desk", SHELF to "Shelf").forEach { (id, name) ->
            tab.viewModel.insertLight(Light(idLight = id, name = name, room = 0, status = LIGHT_STATUS.OFF.ordinal, color = -1, brightness = 50f, type = LightType.LIFX.ordinal)) {}
        }
        val dao = tab.viewModel.localRepository.dao
        idle { runBlocking { dao.observeLights().first() }.size == 2 }
        if (app.pendingItems.size < 2) app.pendingItems.addAll(runBlocking { dao.observeLights().first() })
        return tab
    }

    /** The fragment of [type] that [host] shows last, once its view is made. */
    protected fun <T : Fragment> shown(host: Fragment, type: Class<T>): T {
        idle { host.childFragmentManager.fragments.lastOrNull { type.isInstance(it) }?.view != null }
        return type.cast(host.childFragmentManager.fragments.last { type.isInstance(it) })
    }

    /** Row [position] of [list], laid out if the window has not laid it out yet. */
    protected fun row(list: RecyclerView, position: Int): View {
        idle { (list.adapter?.itemCount ?: 0) > position }
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected companion object {
        const val DESK = "d073d5000001"
        const val SHELF = "d073d5000002"
    }
}
