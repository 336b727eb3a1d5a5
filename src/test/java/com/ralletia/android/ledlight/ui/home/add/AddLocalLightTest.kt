/*
 * Runs the add-light wizard for lights reached directly, without going through a cloud. In one
 * test, a shadowed BLE scanner delivers a strip's scan result to the callback the app registered.
 * In another, a local Yeelight server's address is typed into the token step. A third test checks
 * that a free user is sent to billing from the Bluetooth and cloud cards and that cancelling there
 * changes nothing. `openWizard` has to run first: it fills the `host` and `request` fields, which
 * `connectAll` later uses to hand the wizard's result back to the Lights tab.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.billing.BillingActivity
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandFragment
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ledlight.server.LanBulbs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * J3 for the lights found on this machine rather than through a cloud: a BLE strip found by the
 * Bluetooth choice's scan, a Yeelight bulb reached at the address typed as its token; and the free
 * user's gate in front of the Bluetooth and cloud choices.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the device list sits under a column of the find screen's texts.
@Config(qualifiers = "w411dp-h1600dp")
class AddLocalLightTest : AddLightHarness() {

    /**
     * Set by `openWizard`; `connectAll` delivers the wizard's result back to this activity.
     */
    private lateinit var host: RoomActivity
    /**
     * The intent the tab started the wizard with, also set by `openWizard`; `receiveResult` has to
     * be given this same request.
     */
    private lateinit var request: Intent

    /**
     * Unlike the brand tests, BLUETOOTH_SCAN is granted here, so the Bluetooth card can start its
     * scan without stopping at the permission step.
     */
    @Before
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
        )
    }

    @Test
    fun aBleStripFoundByTheBluetoothScanIsAdded() {
        val wizard = openWizard()
        // Premium is set before the Bluetooth card is chosen; for a free user that card opens
        // billing instead, as the paywall test shows.
        PaywallManager.getInstance()!!.isPremium = true
        chooseType(wizard, R.id.layoutBluetooth)
        val dialog = await { wizard.supportFragmentManager.findFragmentByTag("BaseConnectLightDialogFragment") as? BaseConnectLightDialogFragment }
        // The find step's view has to exist before the scan's callback is looked for.
        await { dialog.child<FindDeviceFragment>()?.view }

        // The strip advertises itself: the scan callback the app registered receives its result.
        val adapter = (wizard.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The app's scanner is the same adapter's LE scanner, so its shadow holds the callback the
        // app registered.
        val scanner = adapter.bluetoothLeScanner
        // Waits until the app has registered a scan callback; the first one found is the one fed
        // the result.
        val callback = await { shadowOf(scanner).scanCallbacks.firstOrNull() as ScanCallback? }
        // The MAC given here becomes both `idLight` and `mac` of the stored row.
        val strip = adapter.getRemoteDevice("BE:FF:20:00:00:01")
        shadowOf(strip).setName("ELK-BLEDOM")
        @Suppress("DEPRECATION")
        callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(strip, null, -50, 0))

        connectAll(dialog)
        val stored = storedLights()
        // For a BLE strip, the stored id is the device's MAC and the type is BLEDOM's ordinal.
        assertEquals(listOf("BE:FF:20:00:00:01" to LightType.BLEDOM.ordinal), stored.map { it.idLight to it.type })
        assertEquals("BE:FF:20:00:00:01", stored.single().mac)
    }

    @Test
    fun aYeelightBulbAtItsTypedAddressIsAdded() {
        // `use` closes the local bulb server when the block ends, even if an assertion fails.
        LanBulbs.Yeelight().start().use { bulb ->
            val wizard = openWizard()
            chooseType(wizard, R.id.layoutManufacturer)
            // Set after the manufacturer card but before the brand row is clicked, which is when
            // the add-light gate checks it.
            PaywallManager.getInstance()!!.isPremium = true
            // Waits until the brand list has loaded, so the Yeelight row can be found by name.
            val select = await { (wizard.supportFragmentManager.findFragmentByTag("SelectBrandFragment") as? SelectBrandFragment)?.takeIf { it.brands.isNotEmpty() } }
            clickRow(select.requireView().findViewById(R.id.recyclerView), select.brands.indexOfFirst { it.name == "Yeelight" })
            val dialog = await { wizard.supportFragmentManager.findFragmentByTag("BaseConnectLightDialogFragment") as? BaseConnectLightDialogFragment }
            await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
            // The bulb's LAN address is what the Yeelight step takes as its token; the find step
            // lists the bulb once its connection is open.
            val token = await { dialog.child<EnterTokenCodeDialogFragment>()?.view }
            // The bulb's address is typed as the token; the stored light's id is then that same
            // address.
            token.findViewById<EditText>(R.id.edtToken).setText(bulb.address)
            token.findViewById<View>(R.id.btnContinue).performClick()

            connectAll(dialog)
            val stored = storedLights()
            assertEquals(listOf(bulb.address to LightType.YEELIGHT.ordinal), stored.map { it.idLight to it.type })
        }
    }

    @Test
    fun aFreeUserMeetsThePaywallForBluetoothAndCloudAndClosingItAddsNothing() {
        val wizard = openWizard()
        // Each pass ends back on the connect types, so the second card is chosen from the same
        // screen as the first.
        for (type in listOf(R.id.layoutBluetooth, R.id.layoutCloud)) {
            chooseType(wizard, type)
            // Robolectric records the billing start without running it.
            val paywall = await { shadowOf(wizard).nextStartedActivityForResult }
            assertEquals(BillingActivity::class.java.name, paywall.intent.component?.className)
            // Takes the same start off the plain started-activity queue as well, so the null check
            // below only sees starts made after the cancel.
            assertEquals(paywall.intent, shadowOf(wizard).nextStartedActivity)
            // Closed without buying: back at the connect types, no search and no sign-in opened.
            shadowOf(wizard).receiveResult(paywall.intent, Activity.RESULT_CANCELED, null)
            idle()
            // No connect dialog was opened behind the paywall.
            assertNull(wizard.supportFragmentManager.findFragmentByTag("BaseConnectLightDialogFragment"))
            assertNull(shadowOf(wizard).nextStartedActivity)
            // The connect types are still showing, ready for the next card.
            assertTrue(wizard.supportFragmentManager.findFragmentByTag("ChooseLightTypeFragment")!!.isVisible)
        }
        assertTrue(!wizard.isFinishing)
        // Takes the first value the DAO's light flow emits; an empty list means nothing was
        // stored.
        assertTrue(runBlocking { tab.viewModel!!.localRepository.dao.observeLights().first() }.isEmpty())
    }

    /** Lights tab `+`: the wizard the tab starts. */
    private fun openWizard(): AddLightsActivity {
        // Kept in `host`, so `connectAll` can later deliver the result to this activity.
        host = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        tab = HomeLightFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(R.id.btnAdd).performClick()
        // Kept in `request`, so the result can be matched to this start later.
        request = await { shadowOf(host).nextStartedActivityForResult }.intent
        assertEquals(AddLightsActivity::class.java.name, request.component?.className)
        // Takes the same start off the plain queue, so no later check sees it again.
        assertEquals(request, shadowOf(host).nextStartedActivity)
        return Robolectric.buildActivity(AddLightsActivity::class.java, request).setup().get()
    }

    /**
     * `card` is the view id of a connect-type card; each card has its own Start button.
     */
    private fun chooseType(wizard: AddLightsActivity, card: Int) {
        val type = await { wizard.supportFragmentManager.findFragmentByTag("ChooseLightTypeFragment")?.view }
        // Finds Start inside the given card, because every card has a view with the same `tvStart`
        // id.
        type.findViewById<View>(card).findViewById<View>(R.id.tvStart).performClick()
        // Lets the main looper run what the click posted, such as opening the next step or the
        // paywall.
        idle()
    }

    /** Tick every found device → Connect → Done → the first-time rating closed → the result handed to the Lights tab. */
    private fun connectAll(dialog: BaseConnectLightDialogFragment) {
        // Waits until the find step lists at least one device before any row is ticked.
        val find = await { dialog.child<FindDeviceFragment>()?.takeIf { it.devices.isNotEmpty() } }
        val list = find.requireView().findViewById<RecyclerView>(R.id.recyclerViewDevice)
        find.devices.indices.forEach { clickRow(list, it) }
        find.requireView().findViewById<View>(R.id.btnConnect).performClick()
        // Done only becomes shown once connecting has finished.
        await { dialog.child<ConnectDeviceDialogFragment>()?.view?.findViewById<View>(R.id.btnDone)?.takeIf { it.isShown } }.performClick()
        val rating = await { dialog.child<ConnectDeviceDialogFragment>()?.childFragmentManager?.findFragmentByTag("CustomizeRatingDialog") as? DialogFragment }
        // Close on the first-time rating dialog; the wizard finishes after it.
        await { (rating.dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE) }.performClick()
        // The dialog's activity is the wizard, whose finish and result are read next.
        val wizard = dialog.requireActivity()
        await { wizard.isFinishing.takeIf { it } }
        val result = shadowOf(wizard)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Uses the `host` and `request` saved by `openWizard`, so `openWizard` must have run first
        // in the same test.
        shadowOf(host).receiveResult(request, result.resultCode, result.resultIntent)
    }

}
