package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The palette rule a scene picture's colour rests on: the first colour handed back is the picture's
 * dominant one (the room detail and the palette sheet send that one to the lights), the second its
 * muted one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PaletteTest {

    private fun palette(bitmap: Bitmap): List<Int?> {
        var result: List<Int?>? = null
        bitmap.createPaletteAsync { result = it }
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (result == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return result!!
    }

    @Test
    fun theLargestAreaComesFirstThenTheMutedColour() {
        // Two thirds strong blue, one third a greyish (muted) red.
        val width = 30
        val pixels = IntArray(width * width) { if (it % width < 20) Color.rgb(0, 40, 255) else Color.rgb(150, 90, 90) }
        val colors = palette(Bitmap.createBitmap(pixels, width, width, Bitmap.Config.ARGB_8888))
        assertEquals(2, colors.size)
        // Colours come back at the palette's 5 bits a channel.
        assertEquals(Color.rgb(0, 40, 248), colors[0])
        assertEquals(Color.rgb(144, 88, 88), colors[1])
    }
}
