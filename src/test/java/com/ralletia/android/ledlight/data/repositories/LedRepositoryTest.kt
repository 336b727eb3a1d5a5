/*
 * Runs LedRepository against a local LedServer whose URL is handed over in the ledlight.server
 * system property. setUp wires the repository as the app's modules do: shared preferences and the
 * DAO go into LocalRepository, which goes into the HTTP client, then Retrofit, the API and
 * LedRemoteDataSource. Each repository call returns a flow of FlowResult that is read with
 * single(), so it must emit exactly one result. Tests check the decoded reply and, for writes,
 * what the server recorded in its reports or vendors state.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.modules.DatabaseModule
import com.ralletia.android.ledlight.arch.modules.RestModule
import com.ralletia.android.ledlight.arch.modules.SharePreferencesModule
import com.ralletia.android.ledlight.data.LedRemoteDataSource
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LoginRequest
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailParams
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestData
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestSystem
import com.ralletia.android.ledlight.data.network.request.TpLinkLightSwitchState
import com.ralletia.android.ledlight.data.network.request.TpLinkLightingService
import com.ralletia.android.ledlight.data.network.request.TpLinkParams
import com.ralletia.android.ledlight.data.network.request.TpLinkRequestData
import com.ralletia.android.ledlight.data.network.request.TpLinkStateParams
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest
import com.ralletia.android.ledlight.data.network.response.NanoStatus
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.ralletia.android.ledlight.utils.TpLinkUtils
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Backend and vendor operations through LedRepository, built as the app's modules build it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LedRepositoryTest {

    private lateinit var server: LedServer
    private lateinit var repository: LedRepository

    @Before
    fun setUp() {
        // Order matters: start the server, publish its URL, then build the client chain below.
        // tearDown clears the property and closes the server.
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        val app = RuntimeEnvironment.getApplication()
        // LocalRepository combines the shared preferences and the database DAO, and it is the only
        // input to provideHttpClient.
        val local = LocalRepository(SharePreferencesModule().provideSharePreferences(app), DatabaseModule().provideAppDatabase(app).absDao())
        val rest = RestModule()
        val api = rest.provideApi(rest.provideRetrofit(rest.provideHttpClient(local), rest.provideJsonParser()))
        repository = LedRepository(LedRemoteDataSource(api))
    }

    @After
    fun tearDown() {
        System.clearProperty("ledlight.server")
        server.close()
    }

    /**
     * Unwraps a Success, or fails the test with the actual result in the message, so an Error
     * shows its contents instead of a null or cast failure.
     */
    private fun <T> FlowResult<T>.value(): T = (this as? FlowResult.Success)?.value ?: throw AssertionError("expected success, got $this")

    @Test
    fun brandsOfOneTypeComeSortedByPosition() = runBlocking {
        // Only brands of the requested type come back, in the expected position order, and data
        // must be non-null.
        val brands = repository.getBrands("DIRECT").single().value().data!!
        assertEquals(listOf("Happylighting", "Nexillumi", "ELK-BLEDOM", "MagicLight"), brands.map { it.name })
        assertTrue(brands.all { it.brandType == "DIRECT" })
    }

    @Test
    fun aTutorialDetailIsReadById() = runBlocking {
        val detail = repository.getTutorialDetailById("t-nanoleaf").single().value().data!!
        assertEquals("Connect Nanoleaf", detail.title)
        assertTrue(detail.webContent.contains("power button"))
    }

    @Test
    fun settingsTutorialsLeaveOutTheWebContent() = runBlocking {
        // The true flag and the "-webContent" argument select the settings list; only the ids and
        // their order are checked.
        val tutorials = repository.getTutorials(true, "-webContent").single().value().data!!
        assertEquals(listOf("t-howto", "t-hue", "t-nanoleaf", "t-lifx", "t-kasa"), tutorials.map { it.id })
    }

    @Test
    fun aReportIsPostedAndStored() = runBlocking {
        val reply = repository.reportIssue(ReportIssueRequest("Ann", "ann@example.com", "Lifx", "Bulb does not turn on", "android"))
            .single().value()
        assertEquals("success", reply.status)
        // server.reports keeps each posted report as a JSON object, and exactly one must have been
        // stored, with the sent fields intact.
        val stored = server.reports.single()
        assertEquals("Ann", stored["fullName"]!!.jsonPrimitive.content)
        assertEquals("Bulb does not turn on", stored["description"]!!.jsonPrimitive.content)
    }

    @Test
    fun aLoginWithAWrongPasswordIsRefused() = runBlocking {
        val result = repository.login(LoginRequest("demo@example.com", "wrong")).single()
        // A refusal arrives as an Error carrying ErrorModel.Http.ApiError with code "401" as a
        // string. The same account with the right password then succeeds, so the password alone
        // caused the refusal.
        val error = (result as FlowResult.Error).error
        assertTrue(error is ErrorModel.Http.ApiError)
        assertEquals("401", (error as ErrorModel.Http.ApiError).code)
        assertTrue(repository.login(LoginRequest("demo@example.com", "demo1234")).single() is FlowResult.Success)
    }

    @Test
    fun aCloudLightIsSwitchedOn() = runBlocking {
        assertEquals("Desk", repository.getLightsLifx("lifx-demo-token").single().value().single().label)
        // The switch reply is only unwrapped; the effect is read from the state the server stores
        // for that device id.
        repository.switchStateLifx("lifx-demo-token", "d073d5000001", "on").single().value()
        assertEquals("on", server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content)
    }

    @Test
    fun aPanelGivesATokenAndTakesItsNewState() = runBlocking {
        // The token from requestTokenNanoleaf authorises the state change below, while an unknown
        // token makes getLightsNanoleaf return Error.
        val token = repository.requestTokenNanoleaf("192.0.2.20").single().value().authToken
        repository.switchStateNanoleaf("192.0.2.20", token, StateRequestNanoleaf(NanoStatus(true))).single().value()
        val panel = server.vendors.nanoleaf.getValue("S19124C8036")
        // The stored panel state nests the on flag as state.on.value, read here as the string
        // true.
        assertEquals("true", panel["state"]!!.jsonObject["on"]!!.jsonObject["value"]!!.jsonPrimitive.content)
        assertTrue(repository.getLightsNanoleaf("192.0.2.20", "not-a-token").single() is FlowResult.Error)
    }

    @Test
    fun aKasaLightIsSwitchedOnThroughTheCloudAndReadBack() = runBlocking {
        val login = TpLinkCloudRequest("login", TpLinkParams("Kasa_Android", "demo@example.com", "demo1234", "uuid-1"))
        // The cloud login token is passed to every later call, both the device list and the
        // passthrough requests.
        val token = repository.loginTpLinkCloud(login).single().value().result.token
        val device = repository.getLightsTpLink(token, LightsRequestTpLink("getDeviceList")).single().value().result!!.deviceList!!.single()

        // on_off = 1 and brightness 40 go together in one lighting-service request, sent by the
        // passthrough method with the device id and token.
        val on = TpLinkRequestData(TpLinkLightingService(TpLinkLightSwitchState(on_off = 1, brightness = 40)))
        repository.switchStateTpLink(TpLinkStateRequest("passthrough", TpLinkStateParams(device.deviceId, on, token))).single().value()

        val detail = LightDetailRequestTpLink("passthrough",
            TpLinkLightDetailParams(device.deviceId, TpLinkLightDetailRequestData(TpLinkLightDetailRequestSystem(null)), token))
        // parseLightState decodes the detail reply, which must show the on state and brightness
        // written just before.
        val state = TpLinkUtils.parseLightState(repository.getLightDetailTpLink(detail).single().value())
        assertEquals(1, state.onOff)
        assertEquals(40, state.brightness)
        // A wrong password makes loginTpLinkCloud return Error instead of a token.
        assertTrue(repository.loginTpLinkCloud(TpLinkCloudRequest("login", TpLinkParams("Kasa_Android", "demo@example.com", "bad", "uuid-1")))
            .single() is FlowResult.Error)
    }
}
