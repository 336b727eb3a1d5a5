/*
 * Top-level serializable wrapper for a light's detail reply, holding a nullable system object.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailData(
    val system: TpLinkLightDetailSystem?
)
