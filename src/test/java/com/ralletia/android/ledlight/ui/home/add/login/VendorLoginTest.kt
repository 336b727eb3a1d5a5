package com.ralletia.android.ledlight.ui.home.add.login

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.DeviceAdapter
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeFragment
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.io.path.createTempDirectory

/** J3's cloud logins of the Wyze, Sengled, Cync and Sylvania brands, against their cloud stand-ins: a wrong password is refused, the right one lists the account's lights. */
@RunWith(RobolectricTestRunner::class)
class VendorLoginTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        val app = RuntimeEnvironment.getApplication()
        // LedRemoteApp.onCreate starts Firebase from the google-services values, which the project has not: the test gives them.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build()
            )
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("ledlight.server")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The brand's connect dialog, opened in the add-light wizard as a picked brand opens it; its tutorial's Continue leads to the login form. */
    private fun loginForm(brand: Brand): LoginLightFragment {
        val add = Robolectric.buildActivity(AddLightsActivity::class.java).setup().get()
        add.addFragment(BaseConnectLightDialogFragment.newInstance(brand), true)
        shadowOf(Looper.getMainLooper()).idle()
        val tutorial = all(add.supportFragmentManager.fragments).last()
        tutorial.requireView().findViewById<View>(R.id.tvContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return all(add.supportFragmentManager.fragments).filterIsInstance<LoginLightFragment>().single()
    }

    private fun LoginLightFragment.fill(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    private fun LoginLightFragment.logIn() {
        // The button drops a second tap within half a second (wall clock).
        Thread.sleep(550)
        requireView().findViewById<View>(R.id.btnLogin).performClick()
    }

    private fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }

    /** The found-devices step's list, once login has opened it. */
    private fun foundDevices(login: LoginLightFragment): RecyclerView? =
        all(login.requireActivity().supportFragmentManager.fragments).filterIsInstance<FindDeviceFragment>()
            .firstOrNull()?.view?.let { firstList(it) }

    @Test
    fun wyzeLoginNeedsTheAccountsPasswordAndListsItsBulbs() {
        val login = loginForm(Brand("Wyze", 0, "TOKEN", "b-wyze"))
        login.fill(R.id.edtEmail, "wyze@example.com")
        login.fill(R.id.edtPassword, "wrongpass")
        login.fill(R.id.secondaryInput, "wyze-key-id")
        login.fill(R.id.primaryInput, "wyze-api-key")
        login.logIn()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed, please check your account", ShadowToast.getTextOfLatestToast())
        assertEquals("", login.viewModel.getLightTypeName(LightType.WYZE.ordinal))

        login.fill(R.id.edtPassword, "wyzepass1")
        login.logIn()
        waitFor { login.viewModel.getLightTypeName(LightType.WYZE.ordinal).isNotEmpty() }
        assertTrue(login.viewModel.getLightTypeName(LightType.WYZE.ordinal).isNotEmpty())
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, foundDevices(login)!!.adapter!!.itemCount)
    }

    @Test
    fun sengledLoginRefusalIsShownAndOnlyOnlineDevicesAreListed() {
        val login = loginForm(Brand("Sengled", 0, "TOKEN", "b-sengled"))
        login.fill(R.id.edtEmail, "sengled@example.com")
        login.fill(R.id.edtPassword, "wrongpass")
        login.logIn()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The refusal's reply is no app error body, so the error's message is the unknown-error text.
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast())
        assertEquals("", login.viewModel.getLightTypeName(LightType.SENGLED.ordinal))
        assertTrue(foundDevices(login) == null)

        login.fill(R.id.edtPassword, "sengledpass1")
        login.logIn()
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(login.viewModel.getLightTypeName(LightType.SENGLED.ordinal).isNotEmpty())
        // Of the account's two devices, only the online one is listed.
        assertEquals(1, foundDevices(login)!!.adapter!!.itemCount)
    }

    /** Discovery runs again once the footer's location request is granted: the online bulb is listed once, and the last row connects that row's bulb. */
    @Test
    fun sengledDiscoveryRunAgainListsEachBulbOnceAndTheLastRowConnectsItsBulb() {
        val login = loginForm(Brand("Sengled", 0, "TOKEN", "b-sengled"))
        login.fill(R.id.edtEmail, "sengled@example.com")
        login.fill(R.id.edtPassword, "sengledpass1")
        login.logIn()
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) > 0 }
        val fragments = { all(login.requireActivity().supportFragmentManager.fragments) }
        val find = fragments().filterIsInstance<FindDeviceFragment>().single()
        val adapter = foundDevices(login)!!.adapter as DeviceAdapter

        // The footer asks for location; granted, discovery runs again and the cloud's list is handled a second time.
        var relisted = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { relisted = true }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        find.requireView().findViewById<View>(R.id.tvTryAgain).performClick()
        waitFor { relisted }
        assertTrue(relisted)

        adapter.onItemClicked(adapter.itemCount - 1)
        val row = find.devices.last().id
        find.requireView().findViewById<View>(R.id.btnConnect).performClick()
        waitFor { fragments().any { it is ConnectDeviceDialogFragment } }
        val lights = fragments().filterIsInstance<ConnectDeviceDialogFragment>().single().requireArguments().getParcelableArrayList<Light>("lights")!!
        assertEquals(listOf("B0CE18000001"), lights.map { it.idLight })
        assertEquals("B0CE18000001", row)
        assertEquals(1, adapter.itemCount)
    }

    /** Logs in to the Cync version-2 account: the cloud e-mails a code and the code step opens. */
    private fun cyncCodeStep(): LoginLightFragment = loginForm(Brand("Cync (C by GE)", 0, "TOKEN", "b-cync")).also { login ->
        login.fill(R.id.edtEmail, "cync@example.com")
        login.fill(R.id.edtPassword, "cyncpass1")
        login.logIn()
        waitFor { all(login.requireActivity().supportFragmentManager.fragments).any { it is VerifyCodeFragment && it.view != null } }
    }

    @Test
    fun cyncVersion2LoginTakesTheCodeEmailedToTheAccount() {
        val login = cyncCodeStep()
        val fragments = { all(login.requireActivity().supportFragmentManager.fragments) }
        val verify = fragments().filterIsInstance<VerifyCodeFragment>().single().requireView()
        val code = server.vendors2.cyncSentCodes.getValue("cync@example.com")

        // A wrong code is refused by the cloud: the code step stays and nothing is found.
        verify.findViewById<EditText>(R.id.edtCode).setText(if (code == "000000") "111111" else "000000")
        verify.findViewById<View>(R.id.btnContinue).performClick()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(foundDevices(login) == null)
        assertTrue(fragments().last() is VerifyCodeFragment)

        verify.findViewById<EditText>(R.id.edtCode).setText(code)
        Thread.sleep(550)
        verify.findViewById<View>(R.id.btnContinue).performClick()
        // The account's mesh group holds two bulbs; both are listed.
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, foundDevices(login)!!.adapter!!.itemCount)
    }

    @Test
    fun cyncBulbsOfTwoMeshGroupsAreAddedWithTheirOwnGroupsAddressAndKey() {
        // The account gets a second mesh group, listed first: the stand-in starts again on a copy of its data that has it.
        server.close()
        val data = createTempDirectory("ledlight-data").toFile().also { LedServer.defaultDataDir().copyRecursively(it) }
        File(data, "clouds2.json").let { it.writeText(it.readText().replace(""""groups": [""", """"groups": [{"id": 67890, "product_id": "prod-mesh", """ +
            """"mac": "F0ACD7000002", "access_key": 5151, "bulbs": [{"mac": "F0ACD7000021", "deviceID": 67890001}]},""")) }
        server = LedServer(data).start().also { data.deleteRecursively() }
        System.setProperty("ledlight.server", server.url)

        val login = cyncCodeStep()
        val fragments = { all(login.requireActivity().supportFragmentManager.fragments) }
        val verify = fragments().filterIsInstance<VerifyCodeFragment>().single().requireView()
        verify.findViewById<EditText>(R.id.edtCode).setText(server.vendors2.cyncSentCodes.getValue("cync@example.com"))
        verify.findViewById<View>(R.id.btnContinue).performClick()
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) >= 3 }

        // All three bulbs are ticked and connected: the lights handed on to be stored.
        repeat(3) { (foundDevices(login)!!.adapter as DeviceAdapter).onItemClicked(it) }
        fragments().filterIsInstance<FindDeviceFragment>().single().requireView().findViewById<View>(R.id.btnConnect).performClick()
        waitFor { fragments().any { it is ConnectDeviceDialogFragment } }
        val lights = fragments().filterIsInstance<ConnectDeviceDialogFragment>().single().requireArguments().getParcelableArrayList<Light>("lights")!!
        assertEquals(
            mapOf("F0ACD7000011" to ("F0ACD7000001" to 4242), "F0ACD7000012" to ("F0ACD7000001" to 4242), "F0ACD7000021" to ("F0ACD7000002" to 5151)),
            lights.associate { it.idLight to (it.mac to it.accessKey) }
        )
    }

    @Test
    fun sylvaniaLoginSendsTheEncryptedPasswordAndListsTheLocationsDevices() {
        val login = loginForm(Brand("Sylvania", 0, "TOKEN", "b-sylvania"))
        login.fill(R.id.edtEmail, "sylvania@example.com")
        login.fill(R.id.edtPassword, "wrongpass")
        login.logIn()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed, please check your account", ShadowToast.getTextOfLatestToast())
        assertTrue(foundDevices(login) == null)

        login.fill(R.id.edtPassword, "sylvaniapass1")
        login.logIn()
        // The account's one location holds two devices.
        waitFor { (foundDevices(login)?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, foundDevices(login)!!.adapter!!.itemCount)
    }
}
