/*
 * Drives the add-light wizard under Robolectric, from the Lights tab's `+` to the rows stored
 * afterwards, against the harness's backend server. `addFromLightsTab` runs the whole route. Each
 * brand plugs its own step into that route: a credentials callback, run once the tutorial's
 * Continue is tapped, and a pairing callback, run once Connect has opened the connect step. The
 * route reads the wizard's intent off the host's shadow and builds the wizard from it, because
 * Robolectric starts no activity on its own. At the end it hands the wizard's result back to the
 * host. The tests then read the stored lights and the server's vendor state.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandFragment
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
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
import org.robolectric.annotation.Config

/**
 * J3: lights added by brand from the Lights tab `+`: connect type → brand list → brand tutorial →
 * token (LIFX) or bridge discovery and pairing (Philips Hue) → found devices → connect → the lights
 * are rows of tb_light and listed on the Lights tab.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the device list sits under a column of the find screen's texts.
@Config(qualifiers = "w411dp-h1600dp")
class AddLightTest : AddLightHarness() {

    /**
     * Runs before each test. BLUETOOTH_SCAN is left out here; the permission-step test grants it
     * together with location before it expects Continue to be enabled.
     */
    @Before
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    @Test
    fun thePermissionStepListsItsRowsAndContinueWaitsForTheGrants() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With location denied, the wizard opens on its permission step instead of the connect
        // types.
        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fragment is looked up by tag, so the value only comes back once that step's view
        // exists.
        val step = await { Robolectric.buildActivity(AddLightsActivity::class.java).setup().get().supportFragmentManager.findFragmentByTag("PermissionFragment")?.view }
        val list = step.findViewById<RecyclerView>(R.id.recyclerView)
        // The test treats the first row as the location row; its Enable button is tapped further
        // down.
        val location = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        // Continue stays disabled while any listed permission is still missing.
        assertFalse(step.findViewById<View>(R.id.btnContinue).isEnabled)

        // The grants are changed on the shadow before Enable is tapped, so the recheck that the
        // tap causes finds them granted.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)
        location.findViewById<View>(R.id.tvEnable).performClick()
        // Lets the main looper run the updates posted by the tap before Continue is read.
        idle()
        assertTrue(step.findViewById<View>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun aLifxLightIsAddedWithItsTokenFromTheLightsTab() {
        addFromLightsTab("Lifx", credentials = { dialog ->
            val token = await { dialog.child<EnterTokenCodeDialogFragment>() }.requireView()
            token.findViewById<EditText>(R.id.edtToken).setText("lifx-demo-token")
            token.findViewById<View>(R.id.btnContinue).performClick()
        })
        // The type column holds the enum's ordinal, so the expected pair uses
        // `LightType.LIFX.ordinal`.
        val stored = storedLights()
        assertEquals(listOf("d073d5000001" to LightType.LIFX.ordinal), stored.map { it.idLight to it.type })
        assertEquals("Desk", stored.single().name)
    }

    @Test
    fun aHueBridgeIsFoundPairedAndItsLightsAdded() {
        // Starts with the link button unpressed, so the bridge issues no key on the first pairing
        // attempts.
        server.vendors.hueLinkButtonPressed = false
        // Hue has no token step, so the credentials callback does nothing; the trailing lambda is
        // the pairing callback.
        addFromLightsTab("Philips Hue", {}) { connect ->
            // Until its link button is pressed the bridge gives no key: the step says so and tries again.
            val description = connect.requireView().findViewById<TextView>(R.id.tvDescription)
            // Waits until the connect step shows the Hue description, which is how it asks for the
            // link button to be pressed.
            await { description.takeIf { it.text.toString() == connect.getString(R.string.connect_description_philips_hue) } }
            assertTrue(server.vendors.hueKeys.isEmpty())
            // Pressing now lets a later retry of the pairing step receive a key.
            server.vendors.hueLinkButtonPressed = true
        }
        val stored = storedLights(2)
        assertEquals(setOf("hue-1", "hue-2"), stored.map { it.idLight }.toSet())
        assertTrue(stored.all { it.type == LightType.PHILIPS_HUE.ordinal })
        // The bridge issued the app its key when it paired.
        assertEquals(1, server.vendors.hueKeys.size)
    }

    /** Lights tab `+` → manufacturer → [brand] → tutorial Continue → [credentials] → tick all found → Connect → [pairing] → Done. */
    private fun addFromLightsTab(brand: String, credentials: (BaseConnectLightDialogFragment) -> Unit, pairing: (ConnectDeviceDialogFragment) -> Unit = {}) {
        // A real host activity is needed, because the `+` button starts the wizard for a result
        // from it.
        val host = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        // Kept in the shared `tab` field, so later checks can reach the tab's view model.
        tab = HomeLightFragment()
        // `commitNow` attaches the tab at once, so `requireView` on the next line already has a
        // view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(R.id.btnAdd).performClick()
        // Robolectric only records the start; the recorded intent is replayed below to build the
        // wizard.
        val request = await { shadowOf(host).nextStartedActivityForResult }.intent
        assertEquals(AddLightsActivity::class.java.name, request.component?.className)

        // Built with the same intent the tab sent, so the wizard runs as if the tab had launched
        // it.
        val wizard = Robolectric.buildActivity(AddLightsActivity::class.java, request).setup().get()
        val fm = wizard.supportFragmentManager
        val type = await { fm.findFragmentByTag("ChooseLightTypeFragment")?.view }
        type.findViewById<View>(R.id.layoutManufacturer).findViewById<View>(R.id.tvStart).performClick()

        // A premium user: the add-light gate lets the brand through (the free user's paywall is J15's).
        PaywallManager.getInstance()!!.isPremium = true
        // `takeIf` yields null until the brand list has loaded, so the fragment is only used once
        // its brands are in.
        val select = await { (fm.findFragmentByTag("SelectBrandFragment") as? SelectBrandFragment)?.takeIf { it.brands.isNotEmpty() } }
        // If `brand` is not in the list, `indexOfFirst` returns -1.
        clickRow(select.requireView().findViewById(R.id.recyclerView), select.brands.indexOfFirst { it.name == brand })

        val dialog = await { fm.findFragmentByTag("BaseConnectLightDialogFragment") as? BaseConnectLightDialogFragment }
        await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
        credentials(dialog)

        // The found-devices step is only used once it lists at least one device.
        val find = await { dialog.child<FindDeviceFragment>()?.takeIf { it.devices.isNotEmpty() } }
        val list = find.requireView().findViewById<RecyclerView>(R.id.recyclerViewDevice)
        // Each row is clicked once, so every found device is ticked before Connect.
        find.devices.indices.forEach { clickRow(list, it) }
        find.requireView().findViewById<View>(R.id.btnConnect).performClick()
        // Pairing gets the connect step only once that step has a view.
        pairing(await { dialog.child<ConnectDeviceDialogFragment>()?.takeIf { it.view != null } })

        // Done only becomes shown once the connection has finished, so this wait also covers the
        // pairing.
        val connect = await { dialog.child<ConnectDeviceDialogFragment>()?.view?.findViewById<View>(R.id.btnDone)?.takeIf { it.isShown } }
        connect.performClick()
        // First connection: the rating dialog asks once; Close goes on.
        val rating = await { dialog.child<ConnectDeviceDialogFragment>()?.childFragmentManager?.findFragmentByTag("CustomizeRatingDialog") as? DialogFragment }
        // The negative button is the rating dialog's Close.
        await { (rating.dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE) }.performClick()

        // `takeIf` turns `false` into null, so the wait lasts until the wizard has called finish.
        await { wizard.isFinishing.takeIf { it } }
        val result = shadowOf(wizard)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands the wizard's result to the host, so the tab's result handling runs as it would
        // after a real return.
        shadowOf(host).receiveResult(request, result.resultCode, result.resultIntent)
    }

}
