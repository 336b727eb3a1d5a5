/*
 * Converts a packed color Int, ignoring alpha, into hue degrees with saturation percent, or into
 * xy chromaticity. The xy path linearizes the channels, maps them to XYZ and normalizes them. It
 * then snaps any point outside the PHUtilities.colorPoints() triangle onto that triangle's nearest
 * edge, and rounds to four decimals.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Color
import android.graphics.PointF
import com.ralletia.android.ledlight.utils.PHUtilities
import kotlin.math.pow
import kotlin.math.roundToInt

fun Int.toHueSaturation(): Pair<Int, Int> {
  val color = this
  val r = Color.red(color)
  val g = Color.green(color)
  val b = Color.blue(color)
  // RGBToHSV gives hue in 0..360 and saturation in 0..1; value is unused.
  val hsv = FloatArray(3) { 0F }
  Color.RGBToHSV(
    r, g, b, // r, g, b
    hsv
  )
  // toInt truncates: pure red 0xFFFF0000 gives hsv [0, 1, 1] and returns (0, 100).
  val hue = hsv[0].toInt()         // angle in degrees
  val saturation = (hsv[1] * 100).toInt()    // percent
  return hue to saturation
}

fun Int.toChromaticityXy(): Pair<Float, Float> {
  val color = this
  val r = Color.red(color)
  val g = Color.green(color)
  val b = Color.blue(color)
  val colorRepresentation = Color.rgb(
    r, g, b
  )
  val redRGB = Color.red(colorRepresentation) / 255f
  val greenRGB = Color.green(colorRepresentation) / 255f
  val blueRGB = Color.blue(colorRepresentation) / 255f
  // sRGB transfer curve: values up to 0.04045 use the linear segment, others the power curve.
  val r2: Float = if (redRGB > 0.04045f) {
    ((redRGB + 0.055f) / (1f + 0.055f)).pow(2.4f)
  } else {
    redRGB / 12.92f
  }
  val g2: Float = if (greenRGB > 0.04045f) {
    ((greenRGB + 0.055f) / (1f + 0.055f)).pow(2.4f)
  } else {
    greenRGB / 12.92f
  }
  val b2: Float = if (blueRGB > 0.04045f) {
    ((blueRGB + 0.055f) / (1f + 0.055f)).pow(2.4f)
  } else {
    blueRGB / 12.92f
  }
  val x: Float = (r2 * 0.649926f) + (g2 * 0.103455f) + (b2 * 0.197109f)
  val y: Float = (r2 * 0.234327f) + (g2 * 0.743075f) + (b2 * 0.022598f)
  val z: Float = (r2 * 0.0000000f) + (g2 * 0.053077f) + (b2 * 1.035763f)
  val xy = FloatArray(2)
  xy[0] = x / (x + y + z)
  xy[1] = y / (x + y + z)
  // Black makes every sum zero, so 0/0 gives NaN and the point becomes (0, 0).
  if (xy[0].isNaN()) {
    xy[0] = 0f
  }
  if (xy[1].isNaN()) {
    xy[1] = 0f
  }
  var xyPoint: PointF? = PointF(xy[0], xy[1])
  // Check if the provided xy value can be produced by the lamps
  val colorPoints = PHUtilities.colorPoints()
  if (!PHUtilities.isPointInLampsReach(
      xyPoint,
      colorPoints
    )
  ) {
    // Outside the triangle, the point is projected onto all three edges and the nearest projection
    // replaces it.
    val pAB = PHUtilities.closestPointToLine(
      colorPoints[0] as PointF,
      colorPoints[1] as PointF, xyPoint
    )
    val pAC = PHUtilities.closestPointToLine(
      colorPoints[2] as PointF,
      colorPoints[0] as PointF, xyPoint
    )
    val pBC = PHUtilities.closestPointToLine(
      colorPoints[1] as PointF,
      colorPoints[2] as PointF, xyPoint
    )
    // Get the minimum distance between the points (AB, BC or CA)
    var dist1 = PHUtilities.distanceBetween(xyPoint, pAB)
    val dist2 = PHUtilities.distanceBetween(xyPoint, pAC)
    val dist3 = PHUtilities.distanceBetween(xyPoint, pBC)
    xyPoint = pAB
    if (dist2 < dist1) {
      dist1 = dist2
      xyPoint = pAC
    }
    // Strict comparisons keep the earlier edge on ties, in the order AB, AC, BC.
    xyPoint = if (dist3 < dist1) pBC else xyPoint
    xy[0] = xyPoint!!.x
    xy[1] = xyPoint.y
  }
  // 0.31274 becomes 3127.4, rounds to 3127, giving 0.3127.
  xy[0] = (xy[0] * 10000f).roundToInt() / 10000f
  xy[1] = (xy[1] * 10000f).roundToInt() / 10000f
  return xy[0] to xy[1]
}
