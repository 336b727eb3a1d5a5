/*
 * Checks the colour path for xy lights. A colour passed through toChromaticityXy must fall inside
 * the gamut triangle from PHUtilities.colorPoints, and converting it back with colorFromXY must
 * keep the same strongest channel. Two more tests check that xyToColor maps the given white point
 * to near-white, and that closestPointToLine pulls a point outside the gamut onto a triangle edge.
 */
package com.ralletia.android.ledlight.data.models

import android.graphics.Color
import android.graphics.PointF
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.utils.PHUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The colour rules of xy (Hue) lights: a colour sent as xy comes back as the same hue. */
@RunWith(RobolectricTestRunner::class)
class ColorConversionTest {

    /**
     * Index of the largest channel: 0 red, 1 green, 2 blue. For rgb(255, 120, 0) that is 0, and a
     * tie resolves to the first index.
     */
    private fun dominant(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color)).let { it.indexOf(it.max()) }

    @Test
    fun primaryColoursSurviveTheTripThroughXy() {
        for (color in listOf(Color.RED, Color.GREEN, Color.BLUE, Color.rgb(255, 120, 0))) {
            val (x, y) = color.toChromaticityXy()
            assertTrue("$x,$y outside the lamps' gamut", PHUtilities.isPointInLampsReach(PointF(x, y), PHUtilities.colorPoints()))
            assertEquals(dominant(color), dominant(PHUtilities.colorFromXY(floatArrayOf(x, y))))
        }
    }

    @Test
    fun theWhitePointIsWhite() {
        val white = PHUtilities.xyToColor(floatArrayOf(0.3127f, 0.3290f))
        // Requiring 250 or more per channel leaves room for small rounding losses in the
        // conversion.
        assertTrue(Color.red(white) >= 250 && Color.green(white) >= 250 && Color.blue(white) >= 250)
    }

    @Test
    fun aPointOutsideTheGamutSnapsToItsNearestEdge() {
        val corners = PHUtilities.colorPoints()
        val outside = PointF(0.5f, 0.1f)
        assertTrue(!PHUtilities.isPointInLampsReach(outside, corners))
        // The outside point is projected onto the edge from corners[0] to corners[2].
        val onEdge = PHUtilities.closestPointToLine(corners[0], corners[2], outside)
        assertTrue(PHUtilities.isPointInLampsReach(onEdge, corners))
        // The projected point is closer than corners[0], so the snap lands along the edge and not
        // on that corner.
        assertTrue(PHUtilities.distanceBetween(outside, onEdge) < PHUtilities.distanceBetween(outside, corners[0]))
    }
}
