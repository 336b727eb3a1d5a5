/*
 * Drives Matter onboarding under Robolectric from start to finish. One test signs up, creates a
 * home, sets up a fabric, parses a manual setup code, discovers the device over mDNS and
 * commissions it. It then checks that the home data and the Matter device cache agree on the
 * device's node and fabric. Two other tests fake BLE advertising and GATT events to check that the
 * discover service reports each pairing. The SDK answers on its own threads, so each result is
 * caught by a callback into a local and polled with waitFor. advertise and pairOverBle answer
 * listeners the SDK has already registered, so they only work after browsing or scanning has
 * started.
 */
package com.calverex.sdk.matter

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.matter.discover.DiscoverServiceImp
import com.calverex.sdk.matter.discover.MatterBleScanner
import com.calverex.sdk.matter.discover.nsd.NsdResolveService
import com.calverex.sdk.matterlib.ChipDeviceControllerManager
import com.calverex.sdk.matterlib.MatterDeviceCacheManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IDiscoveryServiceListener
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin
import com.calverex.smart.sdk.api.MatterActivatorCallback
import com.calverex.smart.sdk.api.MatterDiscoveryCallback
import com.calverex.smart.sdk.bean.CommissioningParameters
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.DiscoveryResult
import com.calverex.smart.sdk.bean.OpenFabricInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.time.Duration
import com.ralletia.android.ledlight.signUpToIotCloud

@RunWith(RobolectricTestRunner::class)
class MatterCommissioningTest {
    /**
     * Set in setUp before each test; the shadows for bind calls, permissions and the NSD system
     * service are all reached through this application.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The SDK is initialised before any other call in the tests, because every helper and test
        // goes through ThingHomeSdk.
        ThingHomeSdk.init(app)
        // The NSD resolve service runs in the app; its binder is what binding it returns.
        val resolveService = Robolectric.setupService(NsdResolveService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NsdResolveService::class.java), resolveService.onBind(null))
    }

    @Test
    fun aSetupCodeIsCommissionedIntoTheHomeAndTheDeviceCaches() {
        // Signing up also signs the account in, which createHome and the fabric set-up below need.
        signUpToIotCloud("matter@example.com")
        val homeId = createHome("Flat")
        // The !! fails the test at once if no Matter plugin is registered with the plugin manager.
        val plugin = PluginManager.service(IThingMatterDevicePlugin::class.java)!!
        // The fabric is created before discovery and commissioning. Its success result is ignored,
        // and any error fails the test from inside the callback.
        plugin.fabricManager.initFabric(app, homeId, object : IThingDataCallback<OpenFabricInfo> {
            override fun onSuccess(result: OpenFabricInfo?) {}
            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError(errorMessage)
        })
        // initFabric may finish on another thread, so the test polls until
        // getOrCreateMainController returns a non-null controller before going on.
        waitFor { ChipDeviceControllerManager.getInstance().getOrCreateMainController() }

        val activator = plugin.matterDevActivatorInstance
        // The same digits in SetupCodeParserTest give short discriminator 15 and PIN 20202021.
        val payload = activator.parseSetupCode("34970112332")!!
        var discovered: DiscoveryResult? = null
        // The 60 000 ms discovery timeout is far longer than waitFor's 10 s, so a stalled
        // discovery shows up as waitFor's timeout first.
        activator.startDiscover(payload, 60_000, homeId, object : MatterDiscoveryCallback {
            override fun onDiscovered(result: DiscoveryResult?) {
                discovered = result
            }

            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        })
        // Called only after startDiscover, because advertise waits for the browse listener that
        // discovery registers for _matterc._udp. and then answers it.
        advertise("MATTER-0F00", "_matterc._udp.", mapOf("D" to "3840", "VP" to "65521+32768", "CM" to "1"))
        val result = waitFor { discovered }
        // Only the network service was advertised, so the result must come from the mDNS path and
        // not from BLE.
        assertEquals(DiscoveryResult.DiscoveryType.MDNS, result.discoveryType)

        var added: DeviceBean? = null
        // The builder ties the discovered result, the parsed payload and the home together. The
        // token is a fixed literal that is passed through.
        val parameters = CommissioningParameters.Builder().discoveryResult(result).setupPayload(payload)
            .spaceId(homeId).timeOut(60_000).token("token").build()
        activator.commissionDevice(parameters, object : MatterActivatorCallback {
            override fun onActivatorSuccess(deviceBean: DeviceBean?) {
                added = deviceBean
            }

            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        })
        // Commissioning also answers on SDK threads, so its device is polled for in the same way
        // as discovery's.
        val device = waitFor { added }

        assertNotNull(ThingHomeSdk.getDataInstance().getDeviceBean(device.devId))
        // The cache entry is polled instead of read once, so it may be written after
        // onActivatorSuccess without failing the test.
        val cached = waitFor { MatterDeviceCacheManager.getInstance().getMatterDeviceBean(device.devId) }
        // The entry must match the discovered node and the main controller's fabric, and looking
        // up (fabricId, nodeId) must give back the same devId, so the cache maps both ways.
        assertEquals(result.nodeId, cached.nodeId)
        assertEquals(ChipDeviceControllerManager.getInstance().fabricId, cached.fabricId)
        assertEquals(device.devId, MatterDeviceCacheManager.getInstance().getDevId(cached.fabricId, cached.nodeId))
        assertTrue(result.thingProductId.isNotEmpty())
    }

    @Test
    fun aSecondBlePairingInTheSameSessionIsReportedToo() {
        // The first pairing sets up the session that the second must still be reported in; its own
        // result is not checked.
        pairOverBle("00:11:22:33:44:01", 247)
        val second = pairOverBle("00:11:22:33:44:02", 247)
        assertNotNull("the second pairing was not reported", second)
        // The second result must carry the discover service's current connectionId.
        assertEquals(DiscoverServiceImp.getInstance().connectionId, second!!.connectionId)
    }

    @Test
    fun aBleDeviceThatGrantsASmallerMtuIsStillReported() {
        // 185 is below the 247 granted in the other two pairings.
        assertNotNull("the device granting a 185-byte MTU was not reported", pairOverBle("00:11:22:33:44:03", 185))
    }

    /**
     * A Matter device advertising over BLE (discriminator 3840): the scan hears it, its GATT
     * connects and grants [mtu]. Returns what the discover service reported, or null.
     */
    private fun pairOverBle(address: String, mtu: Int): DiscoveryResult.BleDiscoveryResult? {
        // Both runtime Bluetooth permissions are granted and the adapter shadow is switched on
        // before connectDeviceByBle starts scanning.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = MatterBleScanner.INSTANCE.bluetoothAdapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        var found: DiscoveryResult.BleDiscoveryResult? = null
        // Scans for long discriminator 3840, the value this helper's device advertises.
        DiscoverServiceImp.getInstance().connectDeviceByBle(3840, false, 60_000, object : IDiscoveryServiceListener {
            override fun onServiceFound(bleResult: DiscoveryResult.BleDiscoveryResult?) {
                found = bleResult
            }

            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        })
        // Service data under the CHIP UUID 0xFFF6: opcode 0, discriminator 0x0F00, vendor 0xFFF1, product 0x8000.
        val record = ScanRecord.parseFromBytes(byteArrayOf(10, 0x16, 0xF6.toByte(), 0xFF.toByte(),
            0, 0x00, 0x0F, 0xF1.toByte(), 0xFF.toByte(), 0x00, 0x80.toByte()))
        // Each call passes its own address, so each pairing gets a separate remote device whose
        // GATT list can be watched.
        val device = adapter.getRemoteDevice(address)
        // The first scan callback the scanner registered receives one match at RSSI -50.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.first()
            .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, 0))
        // Waits until the SDK has opened a GATT on this device; lastOrNull takes the newest one if
        // there are several.
        val gatt = waitFor { shadowOf(device).bluetoothGatts.lastOrNull() }
        // The radio's events (not the shadow's notifyConnection: its synchronous disconnect
        // callback would re-enter BluetoothHelper.closeGattSerice without end).
        val radio = shadowOf(gatt).gattCallback
        radio.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The MTU grant follows the connection event, and this value is the only thing that
        // differs between the pairings.
        radio.onMtuChanged(gatt, mtu, BluetoothGatt.GATT_SUCCESS)
        // One second of simulated main-looper time lets the SDK's posted work after the MTU change
        // run before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cancelling lets the next pairOverBle in the same test start a new discovery. found is
        // returned as captured and may be null.
        DiscoverServiceImp.getInstance().cancelDiscover()
        return found
    }

    /** The device on the network: answers the browse for its type and the resolve of its name. */
    private fun advertise(name: String, type: String, txt: Map<String, String>) {
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        // Waits until the SDK has started browsing this service type.
        val browse = waitFor { nsd.getDiscoveryListeners(type)?.firstOrNull() }
        browse.onServiceFound(NsdServiceInfo().apply {
            serviceName = name
            serviceType = type
        })
        // The resolve listener is looked up with an info that carries only the name and type, like
        // the browse answer.
        val query = NsdServiceInfo().apply {
            serviceName = name
            serviceType = type
        }
        // Resolving only starts after the browse answer, so the helper waits again.
        val resolve = waitFor { nsd.getResolveListeners(query)?.firstOrNull() }
        resolve.onServiceResolved(NsdServiceInfo().apply {
            serviceName = name
            serviceType = type
            // The resolved answer carries a fixed LAN address and port 5540, the port Matter uses,
            // and each TXT entry is added as an attribute.
            host = InetAddress.getByName("192.168.1.40")
            port = 5540
            txt.forEach { (key, value) -> setAttribute(key, value) }
        })
    }

    private fun createHome(name: String): Long {
        // Read right after createHome returns, so it holds the id only if the callback ran before
        // then; otherwise 0 is returned.
        var homeId = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome(name, 0.0, 0.0, "", listOf("Living room"), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                homeId = bean!!.homeId
            }

            override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        return homeId
    }

    /** Runs the main looper until [value] is there; the SDK works on its own threads meanwhile. */
    private fun <T> waitFor(value: () -> T?): T {
        // Waits up to 10 s of wall time. Each round drains the main looper, returns the first
        // non-null value, then sleeps 10 ms so background threads can progress. Reaching the
        // deadline throws "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
