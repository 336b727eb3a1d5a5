/*
 * Runs the add-light wizard against a fresh LedServer per test, whose url reaches the app through
 * the ledlight.server system property. openBrand builds an AddLightsActivity and adds
 * BaseConnectLightDialogFragment for one Brand. Each test then presses Continue on the tutorial
 * and checks the child step that appears. Two tests go on through device choice, connect and Done
 * to the result intent the activity finishes with. Apart from the Kasa login, every step is
 * reached through await, which polls a condition while idling the main looper.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightFragment
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The add-light wizard's rules: the step each brand continues to, the LAN panel's pairing, the cloud login, a refused token. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the device list sits under a column of the find screen's texts.
@Config(qualifiers = "w411dp-h1600dp")
class AddLightRulesTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        // The url is published before any activity is built, and tearDown clears it and closes the
        // server, so no test sees another's server.
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        // These permissions are granted to the application before any wizard screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("ledlight.server")
        server.close()
    }

    @Test
    fun eachBrandContinuesFromItsTutorialToItsOwnStep() {
        // A token brand asks for the token, a cloud-account brand for its login, a LAN panel is searched for.
        assertEquals(EnterTokenCodeDialogFragment::class.java, continueFromTutorial(Brand("Lifx", 3, "TOKEN", "b-lifx")).javaClass)
        // The as cast fails the test if Kasa opens any step other than the login.
        val kasa = continueFromTutorial(Brand("Kasa TP-Link", 4, "TOKEN", "b-kasa")) as LoginLightFragment
        // Only Wyze's login asks for the key id and API key too.
        assertEquals(View.GONE, kasa.requireView().findViewById<View>(R.id.groupWyze).visibility)
        val wyze = continueFromTutorial(Brand("Wyze", 5, "TOKEN", "b-wyze")) as LoginLightFragment
        assertEquals(View.VISIBLE, wyze.requireView().findViewById<View>(R.id.groupWyze).visibility)
        val find = continueFromTutorial(Brand("Nanoleaf", 2, "TOKEN", "b-nanoleaf")) as FindDeviceFragment
        // The panel the discovery service reports, at its address on this network.
        val panel = await { find.devices.firstOrNull() }
        assertEquals("Shapes 1A2B", panel.modelName)
        assertEquals("127.0.0.1", panel.IPAddress)
    }

    @Test
    fun aNanoleafPanelPairsAndComesBackAsOneLightInItsState() {
        val brand = Brand("Nanoleaf", 2, "TOKEN", "b-nanoleaf")
        val dialog = openBrand(brand)
        await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
        val find = await { dialog.child<FindDeviceFragment>()?.takeIf { it.devices.isNotEmpty() } }
        val list = find.requireView().findViewById<RecyclerView>(R.id.recyclerViewDevice)
        // Scrolling, then awaiting the view holder, gives row 0 a view before it is clicked.
        list.scrollToPosition(0)
        await { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        find.requireView().findViewById<View>(R.id.btnConnect).performClick()

        // Pairing: the panel issues its token; then its state is read and the step shows Done.
        val light = connectAndFinish(dialog).single()
        assertEquals(listOf("S19124C8036", "Shapes 1A2B", LightType.NANOLEAF.ordinal), listOf(light.idLight, light.name, light.type))
        assertEquals(LIGHT_STATUS.OFF.ordinal, light.status)
        assertEquals(60f, light.brightness, 0f)
        // Hue 30°, saturation 80 % at full value.
        assertEquals(Color.rgb(255, 153, 51), light.color)
        // A single issued token shows that pairing ran once.
        assertEquals(1, server.vendors.nanoleafTokens.size)
    }

    @Test
    fun aKasaAccountLogsInOnlyWithItsPasswordAndItsBulbComesBackInItsState() {
        val dialog = openBrand(Brand("Kasa TP-Link", 4, "TOKEN", "b-kasa"))
        await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
        val login = await { dialog.child<LoginLightFragment>()?.takeIf { it.view != null } }
        val email = login.requireView().findViewById<EditText>(R.id.edtEmail)
        val password = login.requireView().findViewById<EditText>(R.id.edtPassword)
        email.setText("demo@example.com")

        // A wrong password: the cloud refuses it, no token is kept and the login stays.
        password.setText("wrong")
        login.requireView().findViewById<View>(R.id.btnLogin).performClick()
        // A refused login shows nothing to await. So the looper runs for a fixed 20 rounds before
        // the checks that the Kasa entry is still the empty string and that no find step opened.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("", login.viewModel.getLightTypeName(LightType.KASA_TP_LINK.ordinal))
        assertNull(dialog.child<FindDeviceFragment>())

        // Past the login button's half-second guard against double taps.
        Thread.sleep(600)
        password.setText("demo1234")
        login.requireView().findViewById<View>(R.id.btnLogin).performClick()
        val find = await { dialog.child<FindDeviceFragment>()?.takeIf { it.devices.isNotEmpty() } }
        // The value kept for the Kasa type must equal the one token the server issued for the
        // accepted password.
        assertEquals(server.vendors.tpLinkTokens.single(), login.viewModel.getLightTypeName(LightType.KASA_TP_LINK.ordinal))
        val list = find.requireView().findViewById<RecyclerView>(R.id.recyclerViewDevice)
        list.scrollToPosition(0)
        await { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        find.requireView().findViewById<View>(R.id.btnConnect).performClick()

        // The bulb's state is read through the cloud's passthrough; Done hands it back.
        val light = connectAndFinish(dialog).single()
        assertEquals(listOf("8012A1B2C3D4", "Kasa Bulb", LightType.KASA_TP_LINK.ordinal), listOf(light.idLight, light.name, light.type))
        assertEquals(LIGHT_STATUS.OFF.ordinal, light.status)
        assertEquals(100f, light.brightness, 0f)
    }

    @Test
    fun aRefusedLifxTokenShowsTheHintAndGoesNoFurther() {
        val dialog = openBrand(Brand("Lifx", 3, "TOKEN", "b-lifx"))
        await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
        val token = await { dialog.child<EnterTokenCodeDialogFragment>()?.view }
        val hint = token.findViewById<View>(R.id.resendText)
        // The hint starts hidden, so its later VISIBLE state can only come from the refused token.
        assertEquals(View.GONE, hint.visibility)
        token.findViewById<EditText>(R.id.edtToken).setText("not-a-token")
        token.findViewById<View>(R.id.btnContinue).performClick()
        await { hint.takeIf { it.visibility == View.VISIBLE } }
        assertNull(dialog.child<FindDeviceFragment>())
    }

    /** The connect step: Done once connected, the first-time rating closed; the lights the wizard hands back. */
    private fun connectAndFinish(dialog: BaseConnectLightDialogFragment): List<Light> {
        // Done is awaited until isShown, not merely until it exists, before it is clicked.
        await { dialog.child<ConnectDeviceDialogFragment>()?.view?.findViewById<View>(R.id.btnDone)?.takeIf { it.isShown } }.performClick()
        // The rating dialog sits in the connect step's child manager under CustomizeRatingDialog,
        // and its negative button is pressed before the activity is expected to finish.
        val rating = await { dialog.child<ConnectDeviceDialogFragment>()?.childFragmentManager?.findFragmentByTag("CustomizeRatingDialog") as? DialogFragment }
        await { (rating.dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE) }.performClick()
        val wizard = dialog.requireActivity()
        // await needs a non-null value, so takeIf turns false into null until the activity is
        // finishing.
        await { wizard.isFinishing.takeIf { it } }
        val result = shadowOf(wizard)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The lights come from the lights_added list inside the request_type_add_new_light bundle;
        // a missing bundle or list fails the !!.
        return result.resultIntent.getBundleExtra("request_type_add_new_light")!!.getParcelableArrayList<Light>("lights_added")!!
    }

    /** The brand's connect steps in the wizard: its tutorial, Continue, and the step that opens. */
    private fun continueFromTutorial(brand: Brand): Fragment {
        val dialog = openBrand(brand)
        await { dialog.child<LightTutorialFragment>()?.view }.findViewById<View>(R.id.tvContinue).performClick()
        // The next step is the last child that is not the tutorial and already has a view.
        return await { dialog.childFragmentManager.fragments.lastOrNull()?.takeIf { it !is LightTutorialFragment && it.view != null } }
    }

    private fun openBrand(brand: Brand): BaseConnectLightDialogFragment {
        val wizard = Robolectric.buildActivity(AddLightsActivity::class.java).setup().get()
        wizard.addFragment(BaseConnectLightDialogFragment.newInstance(brand), true)
        return await { wizard.supportFragmentManager.findFragmentByTag("BaseConnectLightDialogFragment") as? BaseConnectLightDialogFragment }
    }

    /**
     * Returns the first child of type T as soon as it is added, even before its view exists, so
     * callers await the view themselves.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T? = childFragmentManager.fragments.firstOrNull { it is T } as T?

    private fun <T> await(value: () -> T?): T {
        // Polls for up to 20 s. Each round idles the main looper for 100 ms and sleeps 20 ms so
        // other threads, such as the server's, can progress; assertNotNull fails the test if the
        // value is still null. A condition met on the third check returns after two rounds.
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        var found = value()
        while (found == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            found = value()
        }
        assertNotNull(found)
        return found!!
    }
}
