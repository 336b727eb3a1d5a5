package com.ralletia.android.ledlight.ui.home.add

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.ui.home.add.scan.ScanLightFragment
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * J4: the camera scan of the box. The OCR engine is a device part: here the recogniser reads the
 * lines the test puts before the camera, and each frame goes through the detector to the scan
 * screen's own processor, which matches them against the backend's brand list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanLightTest.ShadowTextRecognizer::class, ScanLightTest.ShadowTextBlock::class])
class ScanLightTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("ledlight.server")
        server.close()
        ShadowTextRecognizer.current = null
    }

    @Test
    fun theBrandOnTheBoxIsPickedAndItsStepOpens() {
        val (wizard, scan) = openScan()
        frame("Smart Light Panels", "Nanoleaf Shapes")

        assertEquals(View.VISIBLE, scan.requireView().findViewById<View>(R.id.groupResult).visibility)
        assertEquals("Nanoleaf", scan.requireView().findViewById<TextView>(R.id.textView3).text.toString())
        scan.requireView().findViewById<View>(R.id.btnContinue).performClick()

        // A manufacturer brand: its own connect steps open, starting at the brand's tutorial.
        val dialog = await { wizard.supportFragmentManager.findFragmentByTag("BaseConnectLightDialogFragment") as? BaseConnectLightDialogFragment }
        val tutorial = await { dialog.childFragmentManager.fragments.firstOrNull { it is LightTutorialFragment } as LightTutorialFragment? }
        assertEquals(Brand("Nanoleaf", 2, "TOKEN", "b-nanoleaf"), tutorial.brand)
    }

    @Test
    fun aBrandReadOnlyAsPartOfALineIsPickedOnTheThirdFrame() {
        val (_, scan) = openScan()
        // "PHILIPS HUE" holds no word equal to a brand name; it counts once per frame for Philips Hue.
        frame("PHILIPS HUE")
        frame("PHILIPS HUE")
        assertNull(scan.selectedBrand)
        assertEquals(View.GONE, scan.requireView().findViewById<View>(R.id.groupResult).visibility)
        frame("PHILIPS HUE")
        assertEquals("Philips Hue", scan.selectedBrand?.name)
        assertEquals(View.VISIBLE, scan.requireView().findViewById<View>(R.id.groupResult).visibility)
    }

    @Test
    fun atTheTimeoutTheBrandWithTheMostPartialHitsIsPicked() {
        val (_, scan) = openScan()
        // Two partial hits for Philips Hue and one for Lifx; no brand reaches three.
        frame("PHILIPS HUE")
        frame("LIFX")
        frame("PHILIPS HUE")
        assertNull(scan.selectedBrand)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertEquals("Philips Hue", scan.selectedBrand?.name)
        assertEquals("Philips Hue", scan.requireView().findViewById<TextView>(R.id.textView3).text.toString())
        assertEquals(View.VISIBLE, scan.requireView().findViewById<View>(R.id.groupResult).visibility)
    }

    /** Connect type → Scan: the scan screen, once it holds the backend's whole brand list. */
    private fun openScan(): Pair<AddLightsActivity, ScanLightFragment> {
        val wizard = Robolectric.buildActivity(AddLightsActivity::class.java).setup().get()
        val type = await { wizard.supportFragmentManager.findFragmentByTag("ChooseLightTypeFragment")?.view }
        type.findViewById<View>(R.id.tvScan).performClick()
        val scan = await { (wizard.supportFragmentManager.findFragmentByTag("ScanLightFragment") as? ScanLightFragment)?.takeIf { it.view != null } }
        // brandType empty: the brands of every connect type.
        await { scan.brands.takeIf { brands -> brands.map { it.brandType }.toSet() == setOf("TOKEN", "TUYA", "DIRECT") } }
        assertNotNull(ShadowTextRecognizer.current)
        return wizard to scan
    }

    /** One camera frame in which the recogniser reads [lines]. */
    private fun frame(vararg lines: String) {
        ShadowTextRecognizer.lines = lines.toList()
        ShadowTextRecognizer.current!!.receiveFrame(Frame.Builder().setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T> await(value: () -> T?): T {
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

    /** The text recogniser of the device: operational, it reads [lines] off each frame, one block a line. */
    @Implements(TextRecognizer::class)
    class ShadowTextRecognizer {
        @RealObject
        lateinit var real: TextRecognizer

        @Implementation
        fun isOperational(): Boolean {
            current = real
            return true
        }

        @Implementation
        fun detect(frame: Frame): SparseArray<TextBlock> = SparseArray<TextBlock>().apply {
            lines.forEachIndexed { i, line ->
                val block = ReflectionHelpers.callConstructor(TextBlock::class.java, ReflectionHelpers.ClassParameter.from(SparseArray::class.java, SparseArray<Any>()))
                Shadow.extract<ShadowTextBlock>(block).text = line
                put(i, block)
            }
        }

        companion object {
            var current: TextRecognizer? = null
            var lines: List<String> = emptyList()
        }
    }

    @Implements(TextBlock::class)
    class ShadowTextBlock {
        var text: String = ""

        @Implementation
        fun getValue(): String = text
    }
}
