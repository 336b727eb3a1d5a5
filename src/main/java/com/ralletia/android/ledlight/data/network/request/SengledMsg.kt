/*
 * Immutable message record holding a string type and value with an integer time.
 */
package com.ralletia.android.ledlight.data.network.request

data class SengledMsg(
    val dn: String,
    val type: String,
    val value: String,
    val time: Int,
    val valueColor: SengledColor? = null
)
