/*
 * Holds two Float values, x and y, with data-class value equality.
 */
package com.ralletia.android.ledlight.data.network.request

data class SengledColor(
    val x: Float,
    val y: Float,
)
