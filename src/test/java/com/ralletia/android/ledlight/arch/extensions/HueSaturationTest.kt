package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The colour rules of hue/saturation lights: what is sent as hue and saturation, and what is read back. */
@RunWith(RobolectricTestRunner::class)
class HueSaturationTest {

    @Test
    fun colourIsSentAsWholeDegreesAndPercent() {
        assertEquals(0 to 100, Color.RED.toHueSaturation())
        assertEquals(120 to 100, Color.GREEN.toHueSaturation())
        assertEquals(240 to 100, Color.BLUE.toHueSaturation())
        // Parts are cut, not rounded: this light orange is 29.8 degrees and 49.8 percent.
        assertEquals(29 to 49, Color.rgb(255, 191, 128).toHueSaturation())
        // White carries no hue and no saturation.
        assertEquals(0 to 0, Color.WHITE.toHueSaturation())
    }

    @Test
    fun hueAndSaturationReadBackAsAFullBrightnessColour() {
        assertEquals(Color.rgb(0, 255, 0), FloatArray(3).hsvToRgb(120f, 1f))
        // Half saturation keeps the top channel and halves the others; the colour is opaque.
        val pink = FloatArray(3).hsvToRgb(0f, 0.5f)
        assertEquals(255, Color.alpha(pink))
        assertEquals(255, Color.red(pink))
        assertEquals(128.0, Color.green(pink).toDouble(), 1.0)
        assertEquals(128.0, Color.blue(pink).toDouble(), 1.0)
    }

    @Test
    fun aColourSentAndReadBackKeepsItsHue() {
        for (color in listOf(Color.RED, Color.GREEN, Color.BLUE, Color.rgb(255, 128, 0), Color.rgb(128, 0, 255))) {
            val (hue, saturation) = color.toHueSaturation()
            val back = FloatArray(3).hsvToRgb(hue.toFloat(), saturation / 100f)
            assertEquals(color.toHueSaturation().first.toDouble(), back.toHueSaturation().first.toDouble(), 1.0)
        }
    }
}
