/*
 * Plain data holder for a light's mac, on/off state, red, green and blue values and dimming level;
 * unlike its neighbours, it is not marked serializable.
 */
package com.ralletia.android.ledlight.data.network.response

data class LightResponseWiz(
    val mac: String,
    val state: Boolean,
    val red: Int,
    val green: Int,
    val blue: Int,
    val dimming: Int
)
