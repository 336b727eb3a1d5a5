package com.ralletia.android.ledlight.ui.auth

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.device.ResetDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import com.ralletia.android.ledlight.signUpToIotCloud

/** J5: an IoT-cloud account is signed up with its e-mailed code and logged in, and a light is paired through the SDK stand-in into Room. */
@RunWith(RobolectricTestRunner::class)
class IotPairingTest {

    private lateinit var server: LedServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        // LedRemoteApp.onCreate starts Firebase from the google-services values, which the project has not: the test gives them.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build()
            )
        }
        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) {}
        })
        // The CLOUD connect type is a premium feature (a non-premium user gets the paywall, which
        // leads nowhere without a purchase); the test buys it.
        PaywallManager.getInstance()!!.isPremium = true
    }

    @After
    fun tearDown() {
        // The SDK stand-in lives for the whole run: other tests start signed out.
        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) {}
        })
        PaywallManager.getInstance()!!.isPremium = false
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

    /**
     * The login screens refuse API 34 and above (the IoT SDK does not run there); Robolectric runs
     * SDK 35, so the tap happens as on an API 33 phone.
     */
    private fun tapOnApi33(view: View) {
        afterAPause()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.TIRAMISU)
        try {
            view.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen on top: the auth activity adds each step over the last one. */
    private fun FragmentActivity.screen(): View =
        supportFragmentManager.fragments.last { it !is DialogFragment && it.view != null }.requireView()

    private fun FragmentActivity.type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    /** The app's buttons drop a second tap within half a second (wall clock); a user's next tap comes later. */
    private fun afterAPause() = Thread.sleep(550)

    private fun FragmentActivity.tap(id: Int) {
        afterAPause()
        screen().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the list out as on a phone screen and gives its first row. */
    private fun firstRow(list: RecyclerView): View {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Opens the add-light wizard from the Lights tab's `+` and picks the CLOUD connect type; returns the auth screen. */
    private fun openCloudLogin(main: FragmentActivity, lights: HomeLightFragment): Pair<AddLightsActivity, Intent> {
        shadowOf(main).clearNextStartedActivities()
        lights.requireView().findViewById<View>(R.id.btnAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddLightsActivity::class.java.name, addIntent.component!!.className)
        val add = Robolectric.buildActivity(AddLightsActivity::class.java, addIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<View>(R.id.layoutCloud).findViewById<View>(R.id.tvStart).performClick()
        waitFor { shadowOf(add).peekNextStartedActivityForResult() != null }
        val next = shadowOf(add).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, next.intent.component!!.className)
        return add to next.intent
    }

    @Test
    fun signUpLogInAndPairALight() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val email = "ann${System.nanoTime()}@example.com"
        // The Lights tab, hosted in one of the app's Hilt activities.
        val main = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        val lights = HomeLightFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, lights).commitNow()

        // Sign up: e-mail and password, the code e-mailed to that address, then the pairing steps start.
        val (add1, authIntent1) = openCloudLogin(main, lights)
        val signUp = Robolectric.buildActivity(AuthActivity::class.java, authIntent1).setup().get()
        signUp.tap(R.id.tvSignup)
        signUp.type(R.id.edtEmail, email)
        signUp.type(R.id.edtPassword, "secret1")
        tapOnApi33(signUp.screen().findViewById(R.id.btnSignup))
        val sentCode = ThingHomeSdk.getUserInstance().getSentCode(email)
        signUp.type(R.id.edtCode, sentCode)
        signUp.tap(R.id.btnContinue)
        assertTrue(signUp.supportFragmentManager.fragments.last() is ResetDeviceFragment)
        // Closed before pairing: the wizard is not finished.
        signUp.tap(R.id.imgClose)
        assertTrue(signUp.isFinishing)
        shadowOf(add1).receiveResult(authIntent1, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)
        assertTrue(!add1.isFinishing)

        // Log in with the new account on a later visit, after signing out.
        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) {}
        })
        val (add, authIntent) = openCloudLogin(main, lights)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, authIntent).setup().get()
        auth.type(R.id.edtEmail, email)
        auth.type(R.id.edtPassword, "secret1")
        tapOnApi33(auth.screen().findViewById(R.id.btnLogin))
        assertTrue(ThingHomeSdk.getUserInstance().isLogin)

        // A reset bulb is in radio range: the search lists it and picking it pairs it into the account's home.
        val found = ScanDeviceBean().apply { uuid = "bulb-uuid-1"; mac = "AA:BB:CC:00:11:22"; deviceType = 1 }
        val bulb = DeviceBean().apply { devId = "bulb-1"; name = "Porch bulb"; dps = mutableMapOf<String, Any>("20" to true, "22" to 800) }
        val schema = mapOf(
            "20" to SchemaBean().apply { id = "20"; code = "switch_led"; type = "obj"; schemaType = "bool" },
            "22" to SchemaBean().apply { id = "22"; code = "bright_value"; type = "obj"; schemaType = "value" }
        )
        ThingHomeSdk.getBleOperator().addNearbyDevice(found, bulb, schema)
        // Device type, reset, Wi-Fi, search, connect.
        val types = auth.screen().findViewById<RecyclerView>(R.id.recyclerView)
        firstRow(types).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reset step's tutorial comes from the backend.
        auth.tap(R.id.tvViewTutorial)
        val tutorial = auth.supportFragmentManager.fragments.last().childFragmentManager.fragments.single() as HowToConnectDialogFragment
        waitFor { tutorial.tvTitle.text.toString() == "Pair a Wi-Fi light with the IoT cloud" }
        assertEquals("Pair a Wi-Fi light with the IoT cloud", tutorial.tvTitle.text.toString())
        tutorial.requireView().findViewById<View>(R.id.imgClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Next waits for the reset tick, then for the Wi-Fi password.
        assertFalse(auth.screen().findViewById<View>(R.id.btnNext).isEnabled)
        auth.screen().findViewById<android.widget.CompoundButton>(R.id.checkBox).isChecked = true
        auth.tap(R.id.btnNext)
        auth.type(R.id.ssidInput, "HomeNet")
        assertFalse(auth.screen().findViewById<View>(R.id.btnNext).isEnabled)
        auth.type(R.id.edtWifiPassword, "wifi-pass")
        auth.tap(R.id.btnNext)

        val list = auth.screen().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        firstRow(list).performClick()
        waitFor { auth.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog is AlertDialog } }
        // The rating dialog after a first pairing: Close returns the light.
        val rating = auth.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first { it.dialog is AlertDialog }
        (rating.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(auth.isFinishing)

        shadowOf(add).receiveResult(authIntent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.isFinishing)
        shadowOf(main).receiveResult(
            Intent(main, AddLightsActivity::class.java), shadowOf(add).resultCode, shadowOf(add).resultIntent
        )
        val dao: AbsDao = lights.viewModel!!.localRepository.dao
        waitFor { runBlocking { dao.observeLights().first().isNotEmpty() } }
        val light = runBlocking { dao.observeLights().first() }.single()
        assertEquals("bulb-1", light.idLight)
        assertEquals("Porch bulb", light.name)
        assertEquals(LightType.TUYA.ordinal, light.type)
        assertEquals(LIGHT_STATUS.ON.ordinal, light.status)
        assertEquals(80f, light.brightness, 0.01f)
        assertEquals("bulb-1", ThingHomeSdk.getDataInstance().getDeviceBean("bulb-1").devId)
    }

    /** An account made through the SDK stand-in, signed out again, as a returning user has it. */
    private fun existingAccount(password: String): String {
        val email = "bob${System.nanoTime()}@example.com"
        signUpToIotCloud(email, password)
        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) {}
        })
        return email
    }

    private fun authScreen(): FragmentActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return auth
    }

    @Test
    fun forgottenPasswordIsResetWithTheEmailedCode() {
        val email = existingAccount("secret1")
        val auth = authScreen()
        auth.tap(R.id.tvForgot)
        val forgot = auth.screen()
        auth.type(R.id.edtEmail, "bob@")
        assertFalse(forgot.findViewById<View>(R.id.btnResetPassword).isEnabled)
        auth.type(R.id.edtEmail, email)
        assertTrue(forgot.findViewById<View>(R.id.btnResetPassword).isEnabled)
        tapOnApi33(forgot.findViewById(R.id.btnResetPassword))
        val sentCode = ThingHomeSdk.getUserInstance().getSentCode(email)

        // A wrong code: the reset flow's own message, and the screen stays.
        val verify = auth.supportFragmentManager.fragments.last()
        auth.type(R.id.edtCode, if (sentCode == "000000") "111111" else "000000")
        auth.tap(R.id.btnContinue)
        assertEquals("The code is invalid", ShadowToast.getTextOfLatestToast())
        assertSame(verify, auth.supportFragmentManager.fragments.last())

        // Resend opens after its 30 s countdown and e-mails a new reset code, which replaces the first.
        val resend = auth.screen().findViewById<View>(R.id.tvResend)
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isEnabled)
        auth.tap(R.id.tvResend)
        val newCode = ThingHomeSdk.getUserInstance().getSentCode(email)
        assertNotEquals(sentCode, newCode)

        auth.type(R.id.edtCode, newCode)
        auth.tap(R.id.btnContinue)
        assertTrue(auth.supportFragmentManager.fragments.last() is ResetPasswordFragment)
        auth.type(R.id.edtPassword, "newpass1")
        auth.type(R.id.edtConfirmPassword, "newpass2")
        assertFalse(auth.screen().findViewById<View>(R.id.btnSetPassword).isEnabled)
        auth.type(R.id.edtConfirmPassword, "newpass1")
        auth.tap(R.id.btnSetPassword)
        assertEquals("Reset password success!", ShadowToast.getTextOfLatestToast())
        assertFalse(auth.supportFragmentManager.fragments.any { it is ResetPasswordFragment && it.isAdded })

        // Back on the login screen, the new password opens the account.
        while (auth.supportFragmentManager.fragments.last() !is LoginFragment) {
            auth.tap(R.id.imgBack)
        }
        auth.type(R.id.edtEmail, email)
        auth.type(R.id.edtPassword, "newpass1")
        tapOnApi33(auth.screen().findViewById(R.id.btnLogin))
        assertTrue(ThingHomeSdk.getUserInstance().isLogin)
        assertTrue(auth.supportFragmentManager.fragments.last() is SelectTuyaTypeFragment)
        // Signed in, the next visit starts at the device type.
        assertTrue(authScreen().supportFragmentManager.fragments.single() is SelectTuyaTypeFragment)
    }

    @Test
    fun loginFormNeedsAnEmailAndSixCharactersAndShowsTheCloudsRefusal() {
        val email = existingAccount("secret1")
        val auth = authScreen()
        val login = auth.screen().findViewById<View>(R.id.btnLogin)
        auth.type(R.id.edtEmail, "bob.example.com")
        auth.type(R.id.edtPassword, "secret1")
        assertFalse(login.isEnabled)
        auth.type(R.id.edtEmail, email)
        auth.type(R.id.edtPassword, "abc12")
        assertFalse(login.isEnabled)
        auth.type(R.id.edtPassword, "secret2")
        assertTrue(login.isEnabled)

        // On API 34 and above the IoT SDK is not offered: nothing is sent.
        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tuya does not support for SDK 34", ShadowToast.getTextOfLatestToast())

        // A wrong password: the cloud's message, still on the login screen, signed out.
        tapOnApi33(login)
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast())
        assertFalse(ThingHomeSdk.getUserInstance().isLogin)
        assertTrue(auth.supportFragmentManager.fragments.last() is LoginFragment)
    }

    @Test
    fun signUpIsRefusedForATakenEmailAndAWrongCodeCreatesNoAccount() {
        val taken = existingAccount("secret1")
        val auth = authScreen()
        auth.tap(R.id.tvSignup)
        auth.type(R.id.edtEmail, taken)
        auth.type(R.id.edtPassword, "secret1")
        tapOnApi33(auth.screen().findViewById(R.id.btnSignup))
        assertEquals("The account already exists", ShadowToast.getTextOfLatestToast())
        assertTrue(auth.supportFragmentManager.fragments.last() is SignUpFragment)

        val email = "carol${System.nanoTime()}@example.com"
        auth.type(R.id.edtEmail, email)
        tapOnApi33(auth.screen().findViewById(R.id.btnSignup))
        val sentCode = ThingHomeSdk.getUserInstance().getSentCode(email)
        auth.type(R.id.edtCode, if (sentCode == "000000") "111111" else "000000")
        auth.tap(R.id.btnContinue)
        // The sign-up flow shows the cloud's code and message.
        assertEquals("CODE_WRONG Incorrect verification code", ShadowToast.getTextOfLatestToast())
        assertTrue(auth.supportFragmentManager.fragments.last() is CodeVerifyFragment)
        assertFalse(ThingHomeSdk.getUserInstance().isLogin)
    }

    @Test
    fun searchNeedsBluetoothAndABulbGoneBeforePairingIsNotAdded() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
        )
        val bluetooth = shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter)
        bluetooth.setEnabled(false)
        val found = ScanDeviceBean().apply { uuid = "strip-uuid-${System.nanoTime()}"; mac = "AA:BB:CC:00:11:33"; deviceType = 1 }
        val strip = DeviceBean().apply { devId = "strip-${found.uuid}"; name = "Desk strip" }
        val schema = mapOf("20" to SchemaBean().apply { id = "20"; code = "switch_led"; type = "obj"; schemaType = "bool" })
        ThingHomeSdk.getBleOperator().addNearbyDevice(found, strip, schema)
        val email = existingAccount("secret1")
        val auth = authScreen()
        auth.type(R.id.edtEmail, email)
        auth.type(R.id.edtPassword, "secret1")
        tapOnApi33(auth.screen().findViewById(R.id.btnLogin))
        firstRow(auth.screen().findViewById(R.id.recyclerView)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        auth.screen().findViewById<android.widget.CompoundButton>(R.id.checkBox).isChecked = true
        auth.tap(R.id.btnNext)
        auth.type(R.id.ssidInput, "HomeNet")
        auth.type(R.id.edtWifiPassword, "wifi-pass")
        auth.tap(R.id.btnNext)

        // Bluetooth off: the user is told, and nothing is searched.
        assertEquals("Please turn on bluetooth", ShadowToast.getTextOfLatestToast())
        assertEquals(0, auth.screen().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Back to the Wi-Fi step, Bluetooth on, search again: the strip is listed.
        auth.tap(R.id.imgClose)
        bluetooth.setEnabled(true)
        auth.tap(R.id.btnNext)
        val list = auth.screen().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Switched off before it is picked: the cloud's refusal is shown and the screen closes without a light.
        ThingHomeSdk.getBleOperator().removeNearbyDevice(found.uuid)
        firstRow(list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Device not found", ShadowToast.getTextOfLatestToast())
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).resultCode)
    }
}
