package com.ralletia.android.ledlight.utils

import android.graphics.Color
import android.graphics.PointF
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Colour math for CIE 1931 xy colours (Philips Hue lights): the lamps' gamut triangle and the
 * conversion of an xy point to an sRGB colour.
 */
object PHUtilities {

    /** The gamut triangle of the lamps: red, green and blue corners. */
    fun colorPoints(): List<PointF> = listOf(PointF(0.675f, 0.322f), PointF(0.4091f, 0.518f), PointF(0.167f, 0.04f))

    /** True when the point lies inside or on the triangle (within float rounding). */
    fun isPointInLampsReach(point: PointF?, colorPoints: List<PointF>): Boolean {
        if (point == null || colorPoints.size < 3) return false
        val red = colorPoints[0]
        val green = colorPoints[1]
        val blue = colorPoints[2]
        val v1 = PointF(green.x - red.x, green.y - red.y)
        val v2 = PointF(blue.x - red.x, blue.y - red.y)
        val q = PointF(point.x - red.x, point.y - red.y)
        val s = crossProduct(q, v2) / crossProduct(v1, v2)
        val t = crossProduct(v1, q) / crossProduct(v1, v2)
        return s >= -EPSILON && t >= -EPSILON && s + t <= 1f + EPSILON
    }

    /** The point on segment a-b nearest to p. */
    fun closestPointToLine(a: PointF, b: PointF, p: PointF?): PointF {
        val ap = PointF((p?.x ?: 0f) - a.x, (p?.y ?: 0f) - a.y)
        val ab = PointF(b.x - a.x, b.y - a.y)
        val ab2 = ab.x * ab.x + ab.y * ab.y
        val t = if (ab2 == 0f) 0f else ((ap.x * ab.x + ap.y * ab.y) / ab2).coerceIn(0f, 1f)
        return PointF(a.x + ab.x * t, a.y + ab.y * t)
    }

    fun distanceBetween(one: PointF?, two: PointF): Float {
        val dx = (one?.x ?: 0f) - two.x
        val dy = (one?.y ?: 0f) - two.y
        return sqrt(dx * dx + dy * dy)
    }

    /** xy (at full brightness) to an opaque sRGB colour. */
    fun xyToColor(xy: FloatArray): Int = colorFromXY(xy)

    /** xy to an opaque sRGB colour: XYZ with Y = 1, the sRGB (D65) matrix, gamma, then scaled so the largest channel is 255. */
    fun colorFromXY(xy: FloatArray): Int {
        val x = xy.getOrElse(0) { 0f }.toDouble()
        val y = xy.getOrElse(1) { 0f }.toDouble()
        if (y <= 0.0) return Color.BLACK
        val bigY = 1.0
        val bigX = bigY / y * x
        val bigZ = bigY / y * (1.0 - x - y)
        var r = bigX * 3.2406 - bigY * 1.5372 - bigZ * 0.4986
        var g = -bigX * 0.9689 + bigY * 1.8758 + bigZ * 0.0415
        var b = bigX * 0.0557 - bigY * 0.2040 + bigZ * 1.0570
        r = gamma(max(r, 0.0))
        g = gamma(max(g, 0.0))
        b = gamma(max(b, 0.0))
        val top = maxOf(r, g, b)
        if (top > 1.0) {
            r /= top
            g /= top
            b /= top
        }
        return Color.rgb((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }

    private fun gamma(value: Double): Double =
        if (value <= 0.0031308) 12.92 * value else 1.055 * value.pow(1.0 / 2.4) - 0.055

    private const val EPSILON = 1e-4f

    private fun crossProduct(p1: PointF, p2: PointF): Float = p1.x * p2.y - p1.y * p2.x
}
