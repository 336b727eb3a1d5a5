/*
 * Serializable light state in which every field has a default, so JSON missing a key decodes to
 * zero, an empty alias or a null msgError.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightState(
        val onOff: Int = 0,
        val saturation: Int = 0,
        val brightness: Int = 0,
        val hue: Int = 0,
        val alias: String = "",
        val msgError: String? = null)
